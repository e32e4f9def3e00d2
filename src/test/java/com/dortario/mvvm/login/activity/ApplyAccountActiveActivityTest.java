/*
 * Checks how the activation status screen shows the detail it loads from /company-activite/detail
 * and how it reacts to its buttons. Replies are queued on the MockBackend server before the
 * activity is built, since the detail request goes out during startup, and MockWebServer serves
 * queued replies in order. The first test feeds a refused application and checks the shown fields
 * and the reapply link. The second feeds a detail with adminAuditStatus 1, then a code 1 answer to
 * /company-activite/user-confirm, and checks that the message is toasted and no screen opens.
 */
package com.dortario.mvvm.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ApplyAccountActiveActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<ApplyAccountActiveActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void showsTheRefusedApplicationWithItsReason() throws Exception {
        // adminAuditStatus 2 with a content reason is the refused case; the fields below are the
        // ones the assertions read back.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":0,\"msg\":\"success\",\"data\":"
                + "{\"adminAuditStatus\":2,\"content\":\"资料不全\",\"username\":\"李四\",\"telephone\":\"13800000000\","
                + "\"companyName\":\"某建筑公司\",\"addr\":\"湖北 | 武汉\",\"staffScope\":3,\"createDate\":1700000000}}"));
        controller = Robolectric.buildActivity(ApplyAccountActiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyAccountActiveActivity.class)).setup();
        ApplyAccountActiveActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.tv_real_name);
        // Waits, up to about 4 s, until the name view gets text, which only happens once the
        // detail reply has been applied.
        for (int i = 0; i < 200 && name.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The request has already been recorded by the time the wait ends, so this returns at
        // once.
        RecordedRequest detail = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/company-activite/detail", detail.getPath());
        assertEquals("李四", name.getText().toString());
        // staffScope 3 must be shown as the range label "21-50人".
        assertEquals("21-50人", ((TextView) activity.findViewById(R.id.tv_person_count)).getText().toString());
        // No job given: shown as "无".
        assertEquals("无", ((TextView) activity.findViewById(R.id.tv_post)).getText().toString());
        assertEquals("资料不全", ((TextView) activity.findViewById(R.id.tv_not_pass_reason)).getText().toString());

        activity.findViewById(R.id.tv_reapply).performClick();
        // Pops the intent started by the reapply click; the class name must end with
        // AccountActivationApplyActivity.
        Intent reapply = shadowOf(activity).getNextStartedActivity();
        assertTrue(reapply.getComponent().getClassName().endsWith("AccountActivationApplyActivity"));
    }

    @Test
    public void aRefusedUseKeepsTheScreenAndShowsTheAnswer() throws Exception {
        // Two replies are served in order: first this detail, then the refusal to the confirm
        // call.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":0,\"msg\":\"success\",\"data\":{\"adminAuditStatus\":1}}"));
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":1,\"msg\":\"账号未激活\"}"));
        controller = Robolectric.buildActivity(ApplyAccountActiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyAccountActiveActivity.class)).setup();
        ApplyAccountActiveActivity activity = controller.get();
        // Waits for tv_use to appear in the layout once the detail reply with status 1 has been
        // applied.
        for (int i = 0; i < 200 && activity.findViewById(R.id.tv_use) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        activity.findViewById(R.id.tv_use).performClick();
        // Waits for any toast, which marks that the confirm reply has been handled.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The first request taken is the detail call and is dropped, so the next one must be the
        // confirm call.
        server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/company-activite/user-confirm", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // ToastUtils shows the message in its own view
        assertEquals("账号未激活", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        // Null means the refused confirm left the user on this screen and started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
