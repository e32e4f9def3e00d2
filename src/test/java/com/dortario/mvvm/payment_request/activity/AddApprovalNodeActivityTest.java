/*
 * Drives the approval-node editing screen under Robolectric. Each test builds the activity from an
 * intent carrying a node bundle and a type extra, idles the main looper, then clicks views and
 * reads the result intent or the latest toast. The two-approver fixture exercises the edit path
 * and a null node exercises the add path. The controller is kept in a field so tearDown can take
 * the screen down, which means open must run before anything reads the activity. A posted
 * member-pick event replaces the approvers, and the test checks this through the adapter count and
 * the saved uids.
 */
package com.dortario.mvvm.payment_request.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupMemberInfo;
import com.dortario.eventbus.ChooseMemberCommonEventBus;
import com.dortario.mvvm.payment_request.bean.ApprovalProcessDetailBean;
import com.dortario.mvvm.payment_request.bean.ApprovalProcessUserBean;
import com.dortario.mvvm.payment_request.viewmodel.ApprovalNodeViewModel;
import com.dortario.util.FastClickUtil;
import com.torlanex.jgj.corporate.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AddApprovalNodeActivityTest {
    /**
     * Set only by open. It stays null in a test that never opens the screen, which is why tearDown
     * checks it first.
     */
    private ActivityController<AddApprovalNodeActivity> controller;

    @Before
    public void setUp() {
        // Called with a null view before every test, so it runs ahead of any performClick the test
        // makes.
        FastClickUtil.isSafeFastDoubleClick((View) null);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Walks the activity through pause, stop and destroy so one test's screen does not
            // outlive it into the next.
            controller.pause().stop().destroy();
        }
    }

    private AddApprovalNodeActivity open(ApprovalProcessDetailBean.ApprovalProcessListBean node) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddApprovalNodeActivity.class);
        // Uses group id "7301" and the given node, which is null when a new node is being added.
        intent.putExtras(ApprovalNodeViewModel.createBundle("7301", "company", node, true));
        intent.putExtra("type", 1);
        // setup() runs create, start and resume; the looper idle then drains posted main-thread
        // work so the views are filled before the test reads them.
        controller = Robolectric.buildActivity(AddApprovalNodeActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * The node has type 1, object type 1, sign type 2 and two relations with user uids 11 and 12.
     * On save the editing test expects these uids joined as "11,12".
     */
    private static ApprovalProcessDetailBean.ApprovalProcessListBean twoApprovers() {
        ApprovalProcessDetailBean.ApprovalProcessListBean node = new ApprovalProcessDetailBean.ApprovalProcessListBean();
        node.setType(1);
        node.setObject_type(1);
        node.setSign_type(2);
        ArrayList<ApprovalProcessDetailBean.ApprovalProcessRelationListBean> relations = new ArrayList<>();
        relations.add(new ApprovalProcessDetailBean.ApprovalProcessRelationListBean(new ApprovalProcessUserBean("11", "张三", "")));
        relations.add(new ApprovalProcessDetailBean.ApprovalProcessRelationListBean(new ApprovalProcessUserBean("12", "李四", "")));
        node.setRelation_list(relations);
        return node;
    }

    /**
     * RecyclerView creates child views only after measure and layout. Width is exactly 1080 and
     * height at most 1920, and the view is laid out to its measured height so getChildAt returns
     * rows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void editingANodeShowsItsApproversAndSavesTheChosenSigningWay() {
        AddApprovalNodeActivity activity = open(twoApprovers());

        assertEquals("修改审批节点", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecyclerView people = activity.findViewById(R.id.recyclerView);
        // two approvers and the add slot after them
        assertEquals(3, people.getAdapter().getItemCount());
        RecyclerView ways = activity.findViewById(R.id.rv_approval_way);
        layout(ways);
        // Three signing-way rows. Row 1 is selected for the fixture's sign type 2, and clicking
        // row 2 saves sign type 3, so row i stands for sign type i+1.
        assertEquals(3, ways.getChildCount());
        assertEquals(View.VISIBLE, ways.getChildAt(1).findViewById(R.id.iv_approval_way_select).getVisibility());

        ways.getChildAt(2).performClick();
        // right_title acts as the save action; saving finishes the screen with RESULT_OK.
        activity.findViewById(R.id.right_title).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // Read with a default of true, so the assertion passes only if the activity put false
        // explicitly.
        assertFalse(result.getBooleanExtra("BOOLEAN", true));
        ApprovalProcessDetailBean.ApprovalProcessListBean saved = (ApprovalProcessDetailBean.ApprovalProcessListBean) result.getSerializableExtra("bean_object");
        assertEquals(3, saved.getSign_type());
        assertEquals("11,12", saved.getUids());
    }

    @Test
    public void aNewNodeIsNotSavedWithoutApprovers() {
        AddApprovalNodeActivity activity = open(null);

        assertEquals("添加审批节点", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // Only the add slot is present, since a null node starts with no approvers.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        activity.findViewById(R.id.right_title).performClick();

        assertEquals("审批人不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCopyNodeHidesTheSigningWaysAndAsksForRecipients() {
        AddApprovalNodeActivity activity = open(null);

        ((RadioButton) activity.findViewById(R.id.rb_copy_send)).performClick();
        // Switching to copy-send changes the section title and hides the signing-way list.
        assertEquals("设置抄送人", ((TextView) activity.findViewById(R.id.tv_approval_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_approval_way).getVisibility());
        activity.findViewById(R.id.right_title).performClick();

        assertEquals("请设置抄送人", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void membersPickedElsewhereReplaceTheApprovers() {
        AddApprovalNodeActivity activity = open(twoApprovers());
        GroupMemberInfo picked = new GroupMemberInfo();
        picked.setUid("21");
        picked.setReal_name("王五");
        ChooseMemberCommonEventBus event = new ChooseMemberCommonEventBus();
        // The event has type 15 and carries one picked member with uid 21.
        event.setType(15);
        event.setMemberList(new ArrayList<>(Collections.singletonList(picked)));

        EventBus.getDefault().post(event);
        // Idles so that any main-thread delivery of the posted event has run before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView people = activity.findViewById(R.id.recyclerView);
        // One picked member plus the add slot: the fixture's two approvers are replaced, not added
        // to.
        assertEquals(2, people.getAdapter().getItemCount());
        activity.findViewById(R.id.right_title).performClick();
        ApprovalProcessDetailBean.ApprovalProcessListBean saved = (ApprovalProcessDetailBean.ApprovalProcessListBean) shadowOf(activity).getResultIntent().getSerializableExtra("bean_object");
        assertNotNull(saved);
        assertEquals("21", saved.getUids());
    }
}
