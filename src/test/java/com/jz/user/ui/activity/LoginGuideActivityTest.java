/*
 * Checks the login guide screen's guest login. Clicking the guest button without ticking the terms
 * must send no request, leave the app logged out and keep the screen open. The controller is torn
 * down at the end.
 */
package com.jz.user.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortario.application.UclientApplication;
import com.jz.basic.network.MockBackend;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginGuideActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void withoutAgreeingToTheTermsTheGuestLoginSendsNothing() throws Exception {
        ActivityController<LoginGuideActivity> controller = Robolectric.buildActivity(LoginGuideActivity.class).setup();
        LoginGuideActivity activity = controller.get();
        // The terms agreement is left unticked, so this guest click must be blocked before any
        // request is made.
        activity.getMViewBinding().btLoginByTourist.performClick();
        // There is nothing to wait for, so the looper is idled a fixed ten rounds to give any
        // wrongly sent request time to appear.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, server.getRequestCount());
        assertFalse(UclientApplication.isLogin());
        assertFalse(activity.isFinishing());
        // Moves the activity through pause, stop and destroy so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
