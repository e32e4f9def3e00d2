/*
 * Opens AppMainActivity on its "mine" tab with a stored login, and checks that the status reply
 * fills the user's name, masked phone and bean count. The dispatcher answers only the exact path
 * /service/api/user/status and returns 404 for every other call. The test polls the main looper
 * until the name appears, then reads the other fields once.
 */
package com.dortario.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dortario.activity.AppMainActivity;
import com.jz.basic.network.MockBackend;
import com.jz.common.constance.IntentConstance;
import com.jz.user.i.bean.LoginStatusBean;
import com.jz.user.utils.LoginUtils;
import com.torlanex.userimpl.R;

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
public class MineNewFragmentTest {
    @Rule public final MockBackend backend = new MockBackend();
    /**
     * Initialized after the rule field, so it refers to the rule's own server instance.
     */
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // An exact path comparison, unlike a suffix match, misses the call if any prefix
                // is added. The body nests values under data, with account_info.beans_num set to
                // 12.
                if ("/service/api/user/status".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(
                            "{\"code\":0,\"msg\":\"success\",\"data\":{\"user_info\":{\"real_name\":\"王小明\",\"telephone\":\"13812345678\","
                                    + "\"head_pic\":\"http://img.example/a.png\",\"verified\":3},\"account_info\":{\"beans_num\":12,\"integral\":3},"
                                    + "\"other_info\":{\"feedback_num\":2}}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @Test
    public void theMineTabShowsTheLoggedInUsersStatus() throws Exception {
        LoginStatusBean user = new LoginStatusBean();
        user.setUid("1001");
        user.setToken("token-1001");
        // The login is saved before the activity is built, so the tab has a signed-in user when it
        // loads.
        LoginUtils.INSTANCE.putUserLoginInfo(RuntimeEnvironment.getApplication(), user);

        // The navigation extra TO_HOME_MY makes the activity open on the mine tab, so that tab's
        // views can be found right after setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppMainActivity.class)
                .putExtra(IntentConstance.CHANGE_APP_NAVIGATION_STRING, IntentConstance.TO_HOME_MY);
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class, intent).setup().get();
        // R here is the userimpl module's resource class, so these ids resolve from that module's
        // layouts.
        TextView name = activity.findViewById(R.id.tv_name);
        // Polls up to 100 rounds of 20 ms, idling the main looper each round, until the reply has
        // set the name.
        for (int i = 0; i < 100 && name.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("王小明", name.getText().toString());
        // the middle of the number is masked
        assertEquals("138****5678", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        // beans_num 12 from account_info is shown as the plain text "12".
        assertEquals("12", ((TextView) activity.findViewById(R.id.txt_beans_num)).getText().toString());
    }
}
