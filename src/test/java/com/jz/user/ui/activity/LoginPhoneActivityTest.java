/*
 * Covers phone login against the mock server. A full phone number with a code gets a queued login
 * reply; the screen must finish with result code 25 and store uid 2002. A ten-digit number must
 * not trigger a request for a code.
 */
package com.jz.user.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.dortario.application.UclientApplication;
import com.jz.basic.network.MockBackend;
import com.torlanex.userimpl.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginPhoneActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void loggingInWithPhoneAndCodeStoresTheUserAndReturnsToTheGuide() throws Exception {
        // A successful login reply: uid "2002", a token, is_new 0 and verified 3.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(
                "{\"code\":0,\"msg\":\"success\",\"data\":{\"uid\":\"2002\",\"token\":\"token-2002\",\"is_new\":0,\"verified\":3}}"));
        // The screen is built from its own factory intent, with false and two null extras.
        LoginPhoneActivity activity = Robolectric.buildActivity(LoginPhoneActivity.class,
                LoginPhoneActivity.Companion.createActionIntent(RuntimeEnvironment.getApplication(), false, null, null)).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText("13812345678");
        ((EditText) activity.findViewById(R.id.et_login_code)).setText("1234");
        activity.findViewById(R.id.bt_login_phone).performClick();
        // Finishing is the signal that the reply was handled. The loop waits for it for up to 100
        // rounds.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecordedRequest request = server.takeRequest();
        assertEquals("/service/api/user/login", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        // The body is only checked to contain both the phone number and the code, whatever its
        // field names or format.
        assertTrue(body, body.contains("13812345678") && body.contains("1234"));
        assertTrue(activity.isFinishing());
        // 25 is the result code the guide screen receives on a successful phone login.
        assertEquals(25, shadowOf(activity).getResultCode());
        assertEquals("2002", UclientApplication.getUid());
    }

    @Test
    public void aNumberThatIsNotElevenDigitsGetsNoCode() {
        LoginPhoneActivity activity = Robolectric.buildActivity(LoginPhoneActivity.class,
                LoginPhoneActivity.Companion.createActionIntent(RuntimeEnvironment.getApplication(), false, null, null)).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText("1381234567");
        // One digit short of eleven, so the get-code click is rejected before any request is made.
        // A single looper idle is enough because nothing leaves the main thread.
        activity.findViewById(R.id.tv_login_get_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.getRequestCount());
    }
}
