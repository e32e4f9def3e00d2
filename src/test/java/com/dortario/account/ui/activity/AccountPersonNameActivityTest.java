/*
 * Checks under Robolectric that AccountPersonNameActivity, opened with a member in the BEAN extra,
 * fills the remark field with the member's real name. It also checks that saving a new name sends
 * it with the member's uid and project id, shows a toast and finishes the activity.
 */
package com.dortario.account.ui.activity;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AccountPersonNameActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void savesTheRemarkNameAndCloses() throws Exception {
        // One empty success response is queued for the save request.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        JgjAddrList member = new JgjAddrList();
        member.setUid("9");
        member.setPro_id("5");
        member.setReal_name("张三");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountPersonNameActivity.class);
        intent.putExtra("BEAN", member);
        AccountPersonNameActivity activity = Robolectric.buildActivity(AccountPersonNameActivity.class, intent).setup().get();
        EditText edit = activity.findViewById(R.id.remark_edit);
        assertEquals("张三", edit.getText().toString());

        edit.setText("老李");
        // Calls onClick directly with the right_title view rather than performing a click on that
        // view.
        activity.onClick(activity.findViewById(R.id.right_title));
        // Polls the looper with 20 ms sleeps, up to 200 rounds, until the activity starts
        // finishing.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecordedRequest request = server.takeRequest();
        // The path is compared exactly, not by suffix as in the other screens' tests.
        assertEquals("/jgbWorkday/modify-labor-members-info", request.getPath());
        String body = request.getBody().readUtf8();
        // The body is form-encoded, so real_name is matched in its percent-escaped form.
        assertTrue(body, body.contains("uid=9") && body.contains("pro_id=5") && body.contains("real_name=%E8%80%81%E6%9D%8E"));
        assertTrue(activity.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }
}
