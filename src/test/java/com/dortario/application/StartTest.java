/*
 * The two tests share one dispatcher that answers only the guest login, with 404 for everything
 * else. The first test walks launcher, login guide, guest login and back to the main screen, using
 * Robolectric's recorded intents for each hop. The second checks only the route table. Login state
 * in UclientApplication and the AppGlobal activity stack are app-wide, so setup closes screens
 * earlier tests left open.
 */
package com.dortario.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.AppMainActivity;
import com.jz.basic.network.MockBackend;
import com.jz.user.ui.activity.ActiveStatusActivity;
import com.jz.user.ui.activity.LoginGuideActivity;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: the launcher sends a logged-out user to the login guide, a guest login there against the
 * backend (MockWebServer) stores the user and returns to the main screen; a route opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void startBackend() throws Exception {
        com.jz.common.global.AppGlobal.getInstance().finishOtherActivities(null); // screens an earlier test left open
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Exact encoded path, query ignored; all other calls, including the main screen's
                // tab requests, get 404.
                if ("/service/api/user/tourist-login".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(
                            "{\"code\":0,\"msg\":\"success\",\"data\":{\"uid\":1001,\"token\":\"token-1001\",\"go_token\":\"go-1001\","
                                    + "\"user_name\":\"游客1001\",\"is_new\":1,\"verified\":0}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @Test
    public void guestLoginFromTheLauncherReachesTheMainScreen() throws Exception {
        // With no stored login, the launcher starts the login guide during setup; Robolectric
        // records that intent instead of opening the screen.
        ActivityController<AppMainActivity> main = Robolectric.buildActivity(AppMainActivity.class).setup();
        assertFalse(UclientApplication.isLogin());
        Intent toLogin = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginGuideActivity.class.getName(), toLogin.getComponent().getClassName());

        ActivityController<LoginGuideActivity> guide = Robolectric.buildActivity(LoginGuideActivity.class, toLogin).setup();
        // The protocol box is ticked before the guest button is tapped, in that order.
        guide.get().getMViewBinding().ivCheckProtocol.performClick();
        guide.get().getMViewBinding().btLoginByTourist.performClick();
        // Waits up to 100 × 50 ms for the guide to finish, which follows the stored login.
        for (int i = 0; i < 100 && !guide.get().isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        // the main screen's tabs send their own requests too; the guest login is among them
        RecordedRequest request;
        // takeRequest returns null after 1 s with nothing recorded; other paths are skipped until
        // the guest login appears or requests run out.
        do {
            request = server.takeRequest(1, TimeUnit.SECONDS);
        } while (request != null && !"/service/api/user/tourist-login".equals(request.getRequestUrl().encodedPath()));
        assertNotNull(request);
        assertTrue(guide.get().isFinishing());
        assertTrue(UclientApplication.isLogin());
        // The JSON uid is the number 1001 and comes back as the string "1001".
        assertEquals("1001", UclientApplication.getUid());
        assertEquals("token-1001", UclientApplication.getToken());
        // The guide is torn down first, then the main screen is resumed so AppGlobal sees it as
        // the top activity.
        guide.pause().stop().destroy();
        main.resume();
        assertEquals(main.get(), com.jz.common.global.AppGlobal.getInstance().getTopActivity());
    }

    @Test
    public void routeOpensItsScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // navigation is given the activity, so the start is recorded on that activity's shadow.
        ARouter.getInstance().build("/user/account_active/detail").navigation(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActiveStatusActivity.class.getName(), started.getComponent().getClassName());
    }
}
