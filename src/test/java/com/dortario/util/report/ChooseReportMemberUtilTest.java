/*
 * Drives reporting a user from their profile page end to end under Robolectric. The profile loads
 * its user from the local MockWebServer, and the navbar's right button opens a popup menu. The
 * last item of that menu starts the web page for reports about that user. setUp installs the
 * dispatcher before the activity is built, so every request the profile makes gets a reply.
 * tearDown destroys the activity when one was built.
 */
package com.dortario.util.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortario.activity.UserProfileActivity;
import com.dortario.activity.X5WebViewActivity;
import com.dortario.network.NetWorkRequest;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ChooseReportMemberUtilTest {
    /**
     * The rule owns the MockWebServer, and server is taken from it when the field is initialised,
     * so the dispatcher set in setUp serves this test's requests.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<UserProfileActivity> controller;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Payment check paths get a JSON reply with code 0 and a total of 0. Every other
                // path gets the profile reply below, for uid 611.
                if (request.getPath().startsWith("/service/office/enterprise/payment/check")) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":0,\"data\":{\"total\":0}}");
                }
                return new MockResponse().setBody("{\"state\":1,\"values\":{\"uid\":\"611\",\"real_name\":\"赵六\","
                        + "\"chat_name\":\"赵工\",\"is_black\":0,\"is_friend\":0}}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void reportingSomeoneFromTheirProfileOpensTheReportPageAboutThem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class);
        intent.putExtra(UserProfileActivity.KEY_UID, "611");
        intent.putExtra(UserProfileActivity.KEY_CLASS_TYPE, "team");
        intent.putExtra(UserProfileActivity.KEY_GROUP_ID, "7411");
        controller = Robolectric.buildActivity(UserProfileActivity.class, intent).setup();
        UserProfileActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.tv_realname);
        // The profile arrives from a background request. The main looper is idled in 20 ms steps,
        // up to 200 times (about 4 s), until the real name view has text, so the menu is only
        // opened once the profile has loaded.
        for (int i = 0; i < 200 && name.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        ScaffoldNavbarView navTitle = activity.findViewById(R.id.nav_title);
        navTitle.getNavbarRightLayoutView().performClick();
        // The menu is taken as the latest popup window the application has shown, and its last
        // child must be the report item.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) menu.getContentView();
        TextView report = (TextView) items.getChildAt(items.getChildCount() - 1);
        assertEquals("举报", report.getText().toString());
        report.performClick();

        // The report page must be started with the REPORT address and with the profile's uid 611
        // as its id.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(NetWorkRequest.REPORT, started.getStringExtra(X5WebViewActivity.KEY_URL));
        assertEquals("611", started.getStringExtra(X5WebViewActivity.KEY_ID));
    }
}
