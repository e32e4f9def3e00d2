/*
 * Covers the company activation status screen against the mock server. The first test checks how a
 * rejected application's fields are formatted. The second clicks use on a pending application,
 * gets a refusal and expects only a toast. Both wait through settle for the detail reply before
 * acting.
 */
package com.jz.user.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActiveStatusActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    /**
     * Idles the main looper and sleeps until the view's text equals the expected value, for at
     * most 100 rounds of 20 ms. It never fails on its own; the assertions that follow do.
     */
    private static void settle(android.app.Activity activity, int id, String expected) throws InterruptedException {
        for (int i = 0; i < 100 && !expected.equals(((TextView) activity.findViewById(id)).getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aRejectedApplicationShowsTheApplicantAndTheReason() throws Exception {
        // adminAuditStatus 2 is the rejected case. job is an empty string, staffScope is 4 and
        // content carries the rejection reason.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(
                "{\"code\":0,\"msg\":\"success\",\"data\":{\"adminAuditStatus\":2,\"username\":\"张三\",\"job\":\"\","
                        + "\"telephone\":\"13812345678\",\"companyName\":\"建工一局\",\"staffScope\":4,\"content\":\"资料不全\"}}"));
        ActiveStatusActivity activity = Robolectric.buildActivity(ActiveStatusActivity.class).setup().get();
        settle(activity, R.id.tv_real_name, "张三");

        RecordedRequest request = server.takeRequest();
        assertEquals("/company-activite/detail", request.getRequestUrl().encodedPath());
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_real_name)).getText().toString());
        // An empty job is shown as "无".
        assertEquals("无", ((TextView) activity.findViewById(R.id.tv_post)).getText().toString());
        // staffScope 4 is shown as the "51-100人" range.
        assertEquals("51-100人", ((TextView) activity.findViewById(R.id.tv_person_count)).getText().toString());
        assertEquals("资料不全", ((TextView) activity.findViewById(R.id.tv_not_pass_reason)).getText().toString());
    }

    @Test
    public void aRefusedUseKeepsTheScreenAndShowsTheAnswer() throws Exception {
        // Two responses are queued in order. The first is the detail, with adminAuditStatus 1. The
        // second answers the confirm call with code 1 and the message that should become the
        // toast.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(
                "{\"code\":0,\"msg\":\"success\",\"data\":{\"adminAuditStatus\":1,\"username\":\"张三\"}}"));
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":1,\"msg\":\"账号未激活\"}"));
        ActiveStatusActivity activity = Robolectric.buildActivity(ActiveStatusActivity.class).setup().get();
        settle(activity, R.id.tv_real_name, "张三");

        activity.findViewById(R.id.tv_use).performClick();
        // Waits for any toast, up to 100 rounds.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The first recorded request is the detail load and is skipped. The second must be the
        // user-confirm call.
        server.takeRequest();
        assertEquals("/company-activite/user-confirm", server.takeRequest().getRequestUrl().encodedPath());
        assertEquals("账号未激活", ShadowToast.getTextOfLatestToast());
        // After the refusal, no other activity may be started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
