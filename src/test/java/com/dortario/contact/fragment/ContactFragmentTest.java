/*
 * Opens AppMainActivity straight on its contact tab through a navigation extra, against a
 * dispatcher serving the friends list and the new-friend count in two different reply shapes. With
 * a stored login, the tab must show the member total and new-friend badge, and the friend row must
 * open the friend list. Without a login, the same row must open the login guide. Login info in
 * LoginUtils and the AppGlobal activity stack are app-wide, so setup closes activities earlier
 * tests left open.
 */
package com.dortario.contact.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dortario.activity.AppMainActivity;
import com.dortario.contact.activity.MyFriendActivity;
import com.jz.basic.network.MockBackend;
import com.jz.common.constance.IntentConstance;
import com.jz.user.i.bean.LoginStatusBean;
import com.jz.user.ui.activity.LoginGuideActivity;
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
public class ContactFragmentTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        com.jz.common.global.AppGlobal.getInstance().finishOtherActivities(null);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // Two friends, which the tab shows as "共 2 人".
                if ("/chat/get-friends-list".equals(path)) {
                    return new MockResponse().setBody(
                            "{\"state\":1,\"values\":[{\"uid\":\"7\",\"real_name\":\"王小明\",\"telephone\":\"13812345678\"},"
                                    + "{\"uid\":\"8\",\"real_name\":\"李四\",\"telephone\":\"13900000000\"}]}");
                }
                // The count 3 becomes the badge text "3".
                if ("/service/api/friend/new-num".equals(path)) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":0,\"msg\":\"success\",\"data\":3}");
                }
                // Every other path gets 404.
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    private org.robolectric.android.controller.ActivityController<AppMainActivity> controller;

    // the contact list can still be answered after a test; a destroyed screen no longer takes it
    @org.junit.After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    private AppMainActivity openContactTab() {
        // The navigation extra selects the contact tab at launch.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppMainActivity.class)
                .putExtra(IntentConstance.CHANGE_APP_NAVIGATION_STRING, IntentConstance.TO_HOME_CONTACT);
        controller = Robolectric.buildActivity(AppMainActivity.class, intent).setup();
        return controller.get();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 × 20 ms and returns silently on timeout, leaving the failure to the
        // assertions.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theContactTabListsTheUsersContactsAndOpensTheFriendList() throws Exception {
        LoginStatusBean user = new LoginStatusBean();
        user.setUid("1001");
        user.setToken("token-1001");
        // Stored before the activity opens, so the tab loads as this user.
        LoginUtils.INSTANCE.putUserLoginInfo(RuntimeEnvironment.getApplication(), user);

        AppMainActivity activity = openContactTab();
        TextView count = activity.findViewById(R.id.tv_member_count);
        TextView newFriends = activity.findViewById(R.id.tv_unread_with_count);
        // Both texts are awaited, since the two replies can arrive in either order.
        idleUntil(() -> count.getText().length() > 0 && newFriends.getText().length() > 0);

        assertEquals("共 2 人", count.getText().toString());
        assertEquals("3", newFriends.getText().toString());
        // the new-friend count stands in the 我的好友 row, which a tap opens
        assertEquals(R.id.cl_friend, ((android.view.View) newFriends.getParent()).getId());

        activity.findViewById(R.id.cl_friend).performClick();
        // The next recorded start after the click.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MyFriendActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void withoutALoginAHeaderClickOpensTheLoginPage() throws Exception {
        // Removed so the row tap takes the logged-out branch.
        LoginUtils.INSTANCE.removeUserLoginInfo();
        AppMainActivity activity = openContactTab();
        shadowOf(activity).getNextStartedActivity(); // the launcher's own trip to the login guide
        // Runs posted startup work before the tap.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.cl_friend).performClick();
        // The launcher's start was already taken, so this is the one the click made.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginGuideActivity.class.getName(), started.getComponent().getClassName());
        // The contact entry adds "to_contact" under the STRING key, telling this start apart from
        // the launcher's.
        assertEquals("to_contact", started.getStringExtra("STRING"));
    }
}
