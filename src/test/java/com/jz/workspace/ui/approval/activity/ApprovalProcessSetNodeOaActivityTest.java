/*
 * Robolectric tests for the settings screen of an approval node. A node with n_type 1 and
 * openTransfer 1 is handed in. One test confirms straight away and expects the save to be refused
 * with a toast. The other goes to the second page, switches transfer off and expects the node to
 * be saved with the switch off. Three token replies are queued for startup requests.
 */
package com.jz.workspace.ui.approval.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.constance.WorkSpaceConstance;
import com.jz.workspace.ui.approval.bean.ProcessNodeBean;
import com.torlanex.workspaceimpl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * An approval node gets the rules and the more-operations pages; with transfer switched on and no
 * transfer approver chosen, confirming is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalProcessSetNodeOaActivityTest {
    /**
     * The rule supplies the mock server that setUp fills.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        // Three identical token and permissions replies, each served once in queue order.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                    .setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t\",\"eid\":\"e89\",\"permissions\":{\"approval-setting_enter\":2}}}"));
        }
    }

    @Test
    public void transferWithoutApproverIsRefused() throws Exception {
        ProcessNodeBean node = new ProcessNodeBean();
        node.setN_type(1);
        node.setName("项目经理审批");
        // Transfer starts on and no transfer approver is set: the state that confirming must
        // refuse.
        node.setOpenTransfer(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovalProcessSetNodeOaActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "3311");
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "company");
        intent.putExtra("BEAN_SERIALIZABLE", node);
        ApprovalProcessSetNodeOaActivity activity =
                Robolectric.buildActivity(ApprovalProcessSetNodeOaActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // For this node the tab bar is visible and the pager has two pages, the rules page and the
        // more-operations page.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabLayout).getVisibility());
        assertEquals(2, ((ViewPager2) activity.findViewById(R.id.viewpager)).getAdapter().getItemCount());

        // Confirming with transfer on and no approver shows this toast and leaves the screen open.
        activity.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择更多操作中的转审人员", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aTapOnTheTransferSwitchTurnsItOffAndTheNodeIsSavedWithoutIt() throws Exception {
        ProcessNodeBean node = new ProcessNodeBean();
        node.setN_type(1);
        node.setName("项目经理审批");
        node.setOpenTransfer(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovalProcessSetNodeOaActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "3311");
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "company");
        intent.putExtra("BEAN_SERIALIZABLE", node);
        ApprovalProcessSetNodeOaActivity activity =
                Robolectric.buildActivity(ApprovalProcessSetNodeOaActivity.class, intent).setup().get();
        ((ViewPager2) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // Draining after the page change lets the second page inflate and lay out, so the transfer
        // row has a height.
        shadowOf(Looper.getMainLooper()).idle();

        // The transfer row sits on the more-operations page; a height above zero shows that the
        // page was laid out.
        View referral = activity.findViewById(R.id.node_more_referral);
        assertTrue(referral.getHeight() > 0);
        com.torlanex.scaffold.widget.ScaffoldSwitchView transfer = referral.findViewById(R.id.switch_view);
        // The switch reflects openTransfer 1 from the node, so it starts on.
        assertTrue(transfer.isOpened());
        // One tap turns it off straight away, without a looper drain.
        transfer.performClick();
        assertFalse(transfer.isOpened());

        // With transfer off, confirming succeeds, finishes the screen and returns the node.
        activity.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        ProcessNodeBean saved = (ProcessNodeBean) shadowOf(activity).getResultIntent().getSerializableExtra("BEAN_SERIALIZABLE");
        // The getter returns an Integer, and a switch turned off is saved as 2 here, not as 0.
        assertEquals(Integer.valueOf(2), saved.isOpenTransfer());
    }
}
