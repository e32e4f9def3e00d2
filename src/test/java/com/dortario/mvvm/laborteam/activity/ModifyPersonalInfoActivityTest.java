/*
 * Tests ModifyPersonalInfoActivity, which opens with a JgjAddrList member in the BEAN extra plus
 * group, class type and project extras. The mock server's envelopes use state and values. Saving
 * an edited form posts the member's details and closes the screen after a notice. A one-character
 * name never reaches the server. After a refused save the screen stays open, and a second click
 * sends a new request.
 */
package com.dortario.mvvm.laborteam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dortario.common.JgjAddrList;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ModifyPersonalInfoActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    private ModifyPersonalInfoActivity open() {
        // The member supplies uid 501 and the name that pre-fills the name field.
        JgjAddrList member = new JgjAddrList();
        member.setUid("501");
        member.setReal_name("张三");
        member.setTelephone("13800000000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPersonalInfoActivity.class);
        intent.putExtra("group_id", "66");
        intent.putExtra("class_type", "company");
        intent.putExtra("pro_id", "7");
        intent.putExtra("BEAN", member);
        return Robolectric.buildActivity(ModifyPersonalInfoActivity.class, intent).setup().get();
    }

    @Test
    public void savesTheEditedInfoAndClosesAfterTheNotice() throws Exception {
        // The success response is queued before opening, so it is ready when the save click sends
        // its request.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        ModifyPersonalInfoActivity activity = open();
        EditText name = activity.findViewById(R.id.et_name);
        assertEquals("张三", name.getText().toString());
        name.setText("张三丰");
        ((EditText) activity.findViewById(R.id.et_bank_name)).setText("工商银行");
        activity.findViewById(R.id.btn_save).performClick();

        // Waits up to five seconds for the save request.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/jgbWorkday/modify-labor-members-info", request.getPath());
        // The body is form-encoded and holds non-ASCII text, so it is decoded before matching.
        String body = java.net.URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        // The edited name is sent; uid comes from the member and pro_id from the extra.
        assertTrue(body, body.contains("real_name=张三丰"));
        assertTrue(body, body.contains("uid=501"));
        assertTrue(body, body.contains("pro_id=7"));
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            // idleFor advances the looper clock by 100 ms per round, so a delayed close after the
            // notice can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aOneCharacterNameIsNotSent() throws Exception {
        ModifyPersonalInfoActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_name)).setText("张");
        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, server.getRequestCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRefusedSaveLeavesTheScreenOpenAndTheButtonUsable() throws Exception {
        // Responses are served in queue order: the refusal answers the first save and the success
        // answers the second.
        server.enqueue(new MockResponse().setBody("{\"state\":0,\"errmsg\":\"保存失败\"}"));
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        ModifyPersonalInfoActivity activity = open();
        activity.findViewById(R.id.btn_save).performClick();
        server.takeRequest(5, TimeUnit.SECONDS);
        // Idles for a fixed 100 rounds at 20 ms so the refusal is fully handled before the check.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(activity.isFinishing());

        // The second click sends another request, which shows the button works again after a
        // refusal.
        activity.findViewById(R.id.btn_save).performClick();
        RecordedRequest second = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/jgbWorkday/modify-labor-members-info", second.getPath());
    }
}
