/*
 * Checks MineFragment's header in two states, a stored login and a guest, against a MockWebServer.
 * The server's dispatcher answers only paths ending in /user/user-status and returns 404 for
 * anything else. Each test hosts a fresh fragment in a bare FragmentActivity. The signed-in test
 * saves a login first and polls until the name text is filled. The guest test checks the guest
 * header and the hidden membership card, and that the server received no request at all.
 */
package com.dortario.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jz.basic.network.MockBackend;
import com.jz.user.i.bean.LoginStatusBean;
import com.jz.user.utils.LoginUtils;
import com.torlanex.jgj.corporate.R;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Field initializers run in order, so backend exists when the next line reads its server. The
     * dispatcher and the request count therefore use the same instance.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        // A dispatcher, unlike queued replies, answers any number of calls in any order, so
        // repeated status fetches all receive the same body.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The suffix match ignores whatever prefix the client's base path adds. The body
                // nests name, phone, signature and verified state under result.user_info.
                if (request.getRequestUrl().encodedPath().endsWith("/user/user-status")) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(
                            "{\"code\":0,\"msg\":\"success\",\"result\":{\"rights_info\":{\"beans_total\":25},"
                                    + "\"user_info\":{\"real_name\":\"吉工用户8888\",\"telephone\":\"13912348888\",\"signature\":\"踏实干活\","
                                    + "\"verified_info\":{\"verified\":3}},"
                                    + "\"other_func\":{\"feedback_info\":{\"feedback_num\":0}}}}");
                }
                // Every other path gets a 404, so only the status call ever receives data.
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    private FragmentActivity host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously into the content frame, so its views exist
        // as soon as host() returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        return activity;
    }

    @Test
    public void showsTheSignedInUsersHeaderFromTheStatusReply() throws Exception {
        LoginStatusBean user = new LoginStatusBean();
        user.setUid("1001");
        user.setToken("token-1001");
        // Saving a login before hosting the fragment is what makes this the signed-in case. The
        // guest test skips this step and expects zero requests.
        LoginUtils.INSTANCE.putUserLoginInfo(RuntimeEnvironment.getApplication(), user);

        FragmentActivity activity = host();
        TextView name = activity.findViewById(R.id.tv_name);
        // Polls up to 100 rounds of 20 ms, running the main looper each round, until the status
        // reply has filled the name.
        for (int i = 0; i < 100 && name.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("吉工用户8888", name.getText().toString());
        // The reply's 13912348888 is shown with its middle four digits masked as 139****8888.
        assertEquals("139****8888", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        // a default name asks the user to fill in the profile
        assertEquals("填写个人资料", ((TextView) activity.findViewById(R.id.tv_person_info)).getText().toString());
        // The reply's verified value is 3, and the auth badge is expected to be visible. The guest
        // layout is expected to be hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_auth).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_guest).getVisibility());
    }

    @Test
    public void aGuestSeesTheGuestHeaderAndNoRequestIsSent() throws Exception {
        FragmentActivity activity = host();
        // A single idle pass suffices because nothing is awaited here. The request count of 0
        // checked below shows the guest path sent no call.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_guest).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.group_info).getVisibility());
        // no membership reply: the membership card stays hidden
        assertEquals(View.GONE, activity.findViewById(R.id.layout_super_member).getVisibility());
        assertEquals(0, server.getRequestCount());
    }
}
