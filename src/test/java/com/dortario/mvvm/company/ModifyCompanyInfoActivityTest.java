/*
 * Checks the company-name edit screen. open builds it in company-name mode with a group id, class
 * type and the current name. The save test queues two replies in order: the first supplies a token
 * and an eid of 501, and the second answers the rename. The request path must then use eid 501
 * rather than group id 4501. The second test shows that a whitespace-only name sends nothing.
 */
package com.dortario.mvvm.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ModifyCompanyInfoActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    private ModifyCompanyInfoActivity open(String groupId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyCompanyInfoActivity.class);
        // int_parameter picks the company-name mode, and STRING pre-fills the edit field, as the
        // assertion after open confirms.
        intent.putExtra("int_parameter", ModifyCompanyInfoActivity.UPDATE_COMPANY_NAME);
        intent.putExtra("group_id", groupId);
        intent.putExtra("classType", "company");
        intent.putExtra("STRING", "旧企业");
        return Robolectric.buildActivity(ModifyCompanyInfoActivity.class, intent).setup().get();
    }

    @Test
    public void savesTheNewCompanyNameAndReturnsResult4() throws Exception {
        // MockWebServer serves queued replies in order, so this first reply answers the first
        // request and supplies the eid 501 used in the rename path.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"501\",\"permissions\":{}}}"));
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"code\":0,\"msg\":\"\",\"data\":{}}"));
        ModifyCompanyInfoActivity activity = open("4501");
        EditText edit = activity.findViewById(R.id.remark_edit);
        assertEquals("旧企业", edit.getText().toString());

        // Surrounding spaces are added on purpose; the request body must hold the name without
        // them.
        edit.setText(" 新企业 ");
        activity.onClick(activity.findViewById(R.id.right_title));
        // Polls for at most 200 rounds of idle plus a 20 ms sleep until the screen finishes after
        // saving.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The first recorded request is the one answered by the token reply; it is read and
        // discarded so the next take returns the rename.
        server.takeRequest(5, TimeUnit.SECONDS);
        RecordedRequest modify = server.takeRequest(5, TimeUnit.SECONDS);
        // The path ends with the eid 501 from the first reply, not the group id 4501 given to
        // open.
        assertTrue(modify.getPath(), modify.getPath().endsWith("/enterprise/501/modify-enterprise-name"));
        assertTrue(modify.getBody().readUtf8().contains("\"company_name\":\"新企业\""));
        assertTrue(activity.isFinishing());
        // The screen ends with result code 4 rather than RESULT_OK.
        assertEquals(4, shadowOf(activity).getResultCode());
    }

    @Test
    public void anEmptyCompanyNameShowsTheHintAndSendsNothing() {
        ModifyCompanyInfoActivity activity = open("4502");
        ((EditText) activity.findViewById(R.id.remark_edit)).setText("  ");
        activity.onClick(activity.findViewById(R.id.right_title));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        // A request count of zero proves that neither the token call nor the rename was sent.
        assertEquals(0, server.getRequestCount());
        assertFalse(activity.isFinishing());
    }
}
