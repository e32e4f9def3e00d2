package com.jz.sign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jz.basic.network.MockBackend;
import com.jz.sign.bean.LaborGroupInfo;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.signimpl.R;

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

/**
 * Every test shares one dispatcher. Only the project sign-info path carries an attendance group,
 * and its id comes from the field each test sets before calling open().
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTabActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * volatile because the test thread writes the field and the server's dispatch thread reads it.
     */
    private volatile int attendanceGroupId;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every other path, and any path when the group id is 0, returns code 0 with null
                // data.
                if ("/sign/get-pro-info-sign-info".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(
                            "{\"code\":0,\"msg\":\"success\",\"data\":{\"attendance_group_id\":" + attendanceGroupId
                                    + ",\"attendance_group_name\":\"一号考勤组\"}}");
                }
                return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":0,\"msg\":\"success\",\"data\":null}");
            }
        });
    }

    /**
     * Builds the screen with group 55 under "BEAN1". It first waits up to 50 rounds of 20 ms for
     * the first request to arrive. It then idles the main looper for a fixed 20 rounds, because
     * there is no single view change to wait on.
     */
    private SignInTabActivity open() throws InterruptedException {
        LaborGroupInfo group = new LaborGroupInfo();
        group.setClass_type("team");
        group.setGroup_id("55");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInTabActivity.class);
        intent.putExtra("BEAN1", group);
        SignInTabActivity activity = Robolectric.buildActivity(SignInTabActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && server.getRequestCount() == 0; i++) {
            Thread.sleep(20);
        }
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    /**
     * Reads the navbar title text, which changes from the sign-in title to the record title when
     * the record tab opens.
     */
    private static String title(SignInTabActivity activity) {
        return ((ScaffoldNavbarView) activity.findViewById(R.id.title_layout)).getNavbarTitleView().getText().toString();
    }

    @Test
    public void withAnAttendanceGroupTheRecordTabOpens() throws Exception {
        // A non-zero attendance_group_id makes the record tab available.
        attendanceGroupId = 12;
        SignInTabActivity activity = open();
        assertEquals("签到", title(activity));

        activity.findViewById(R.id.my_sign_in_record_layout).performClick();
        assertEquals("我的签到记录", title(activity));
        // currentTabIndex is read directly; 1 is the record tab.
        assertEquals(1, activity.currentTabIndex);
    }

    @Test
    public void withoutAnAttendanceGroupTheRecordTabStaysClosed() throws Exception {
        // With attendance_group_id 0, a click on the record entry is ignored: the title stays "签到"
        // and the index stays 0.
        attendanceGroupId = 0;
        SignInTabActivity activity = open();

        activity.findViewById(R.id.my_sign_in_record_layout).performClick();
        assertEquals("签到", title(activity));
        assertEquals(0, activity.currentTabIndex);
    }

    @Test
    public void withoutTheGroupItCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInTabActivity.class);
        // A "type" extra alone does not stand in for the group; without "BEAN1" the screen still
        // finishes.
        intent.putExtra("type", "1");
        assertTrue(Robolectric.buildActivity(SignInTabActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void withoutAnyExtrasItCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInTabActivity.class);
        assertTrue(Robolectric.buildActivity(SignInTabActivity.class, intent).setup().get().isFinishing());
    }
}
