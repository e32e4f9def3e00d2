/*
 * A Robolectric test for the node settings screen of an approval process. It passes a Serializable
 * ProcessNodeBean in the intent, checks that the name row shows the node's name, renames it
 * through the edit dialog and confirms. It then reads the edited node back from the result intent.
 * Three token replies are queued first for any requests the screen makes at startup.
 */
package com.jz.workspace.ui.approval.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.constance.WorkSpaceConstance;
import com.jz.workspace.ui.approval.bean.ProcessNodeBean;
import com.torlanex.scaffold.widget.ScaffoldInfoRow;
import com.torlanex.workspaceimpl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The node settings screen shows the node handed to it; a rename confirmed in the dialog comes back
 * in the result with the edited node.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalProcessSetNodeActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        // Three identical replies with the approval-setting_enter permission, each served once in
        // queue order.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                    .setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t\",\"eid\":\"e88\",\"permissions\":{\"approval-setting_enter\":2}}}"));
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void renamedNodeComesBackInTheResult() throws Exception {
        // The node is built in the test and sent under the "BEAN_SERIALIZABLE" key, the same key
        // the result uses to send it back.
        ProcessNodeBean node = new ProcessNodeBean();
        node.setN_type(2);
        node.setName("抄送财务");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovalProcessSetNodeActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "3310");
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "company");
        intent.putExtra("BEAN_SERIALIZABLE", node);
        ApprovalProcessSetNodeActivity activity =
                Robolectric.buildActivity(ApprovalProcessSetNodeActivity.class, intent).setup().get();
        idle();
        // The name row's text field must show the name handed in.
        ScaffoldInfoRow row = activity.findViewById(R.id.scaffold_row_node_name);
        assertEquals("抄送财务", row.getEditText().getText().toString());

        // Tapping the row opens an edit dialog, picked up below as the latest dialog shown.
        row.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.et_content)).setText("抄送出纳");
        // The dialog's end button applies the typed name to the row.
        dialog.findViewById(R.id.bt_bottom_end).performClick();
        idle();
        assertEquals("抄送出纳", row.getEditText().getText().toString());

        // The sure button sets the result and finishes the screen.
        activity.findViewById(R.id.btn_sure).performClick();
        idle();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The default passed here is true, so the assertion also fails when the extra is missing,
        // not only when it is true.
        assertFalse(result.getBooleanExtra("BEAN_BOOLEAN", true));
        assertEquals("抄送出纳", ((ProcessNodeBean) result.getSerializableExtra("BEAN_SERIALIZABLE")).getName());
    }
}
