/*
 * Opens the screen for editing one approval node under Robolectric, passing the node in through
 * the intent, and checks the rows its approver list shows, what deleting a row does, and what the
 * header's right title returns as the activity result. Each test builds a node, calls open to
 * start the activity and calls layout so the list has child rows. It then clicks views and reads
 * either the rows or the node serialized into the "bean_object" result extra. The controller field
 * holds the running activity so tearDown can shut it down.
 */
package com.dortario.mvvm.payment_request.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.payment_request.activity.AddApprovalNodeActivity;
import com.dortario.mvvm.payment_request.bean.ApprovalProcessDetailBean;
import com.dortario.mvvm.payment_request.bean.ApprovalProcessUserBean;
import com.dortario.mvvm.payment_request.viewmodel.ApprovalNodeViewModel;
import com.dortario.util.FastClickUtil;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AddApprovalNodeFragmentTest {
    private ActivityController<AddApprovalNodeActivity> controller;

    @Before
    public void setUp() {
        FastClickUtil.isSafeFastDoubleClick((View) null);
    }

    @After
    public void tearDown() {
        // The controller stays null when a test fails before open, and then teardown does nothing;
        // otherwise the activity goes through pause, stop and destroy in lifecycle order.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private AddApprovalNodeActivity open(ApprovalProcessDetailBean.ApprovalProcessListBean node) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddApprovalNodeActivity.class);
        // The node and group data go in through the view model's createBundle rather than
        // hand-written keys, with "type" 1 added beside them.
        intent.putExtras(ApprovalNodeViewModel.createBundle("7302", "company", node, true));
        intent.putExtra("type", 1);
        // setup drives the activity through create, start and resume; the idle then runs work
        // posted to the main looper during those steps.
        controller = Robolectric.buildActivity(AddApprovalNodeActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Measures at an exact 1080-pixel width and up to 1920 pixels of height, then lays out at the
     * measured height, so the list creates child views that getChildAt can return.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void aDirectorNodeShowsItsLevelWithoutAddSlotOrSigningWays() {
        ApprovalProcessDetailBean.ApprovalProcessListBean node = new ApprovalProcessDetailBean.ApprovalProcessListBean();
        node.setType(1);
        // Object type 2 with a relation whose object_id is "2" is expected to render as one row
        // labelled 第2级主管, the number taken from object_id.
        node.setObject_type(2);
        ArrayList<ApprovalProcessDetailBean.ApprovalProcessRelationListBean> relations = new ArrayList<>();
        ApprovalProcessDetailBean.ApprovalProcessRelationListBean level = new ApprovalProcessDetailBean.ApprovalProcessRelationListBean();
        level.setObject_id("2");
        relations.add(level);
        node.setRelation_list(relations);

        AddApprovalNodeActivity activity = open(node);

        RecyclerView people = activity.findViewById(R.id.recyclerView);
        layout(people);
        // A count of 1 means no add slot follows the level row.
        assertEquals(1, people.getAdapter().getItemCount());
        assertEquals("第2级主管", ((TextView) people.getChildAt(0).findViewById(R.id.tv_approval_person_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_approval_way).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_drag_sort).getVisibility());
    }

    @Test
    public void deletingAnApproverTakesItOffTheNode() {
        ApprovalProcessDetailBean.ApprovalProcessListBean node = new ApprovalProcessDetailBean.ApprovalProcessListBean();
        node.setType(1);
        node.setObject_type(1);
        ArrayList<ApprovalProcessDetailBean.ApprovalProcessRelationListBean> relations = new ArrayList<>();
        relations.add(new ApprovalProcessDetailBean.ApprovalProcessRelationListBean(new ApprovalProcessUserBean("31", "赵六", "")));
        relations.add(new ApprovalProcessDetailBean.ApprovalProcessRelationListBean(new ApprovalProcessUserBean("32", "钱七", "")));
        node.setRelation_list(relations);
        AddApprovalNodeActivity activity = open(node);
        RecyclerView people = activity.findViewById(R.id.recyclerView);
        layout(people);

        // Deletes 赵六 (uid 31), the first row.
        people.getChildAt(0).findViewById(R.id.iv_approval_person_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the remaining approver and the add slot
        assertEquals(2, people.getAdapter().getItemCount());
        // The right title puts the edited node into the result intent as a serializable
        // "bean_object" extra, which is read back through the activity's shadow.
        activity.findViewById(R.id.right_title).performClick();
        ApprovalProcessDetailBean.ApprovalProcessListBean saved = (ApprovalProcessDetailBean.ApprovalProcessListBean) shadowOf(activity).getResultIntent().getSerializableExtra("bean_object");
        assertEquals(1, saved.getRelation_list().size());
        // With only 钱七 left, the node's uids read "32".
        assertEquals("32", saved.getUids());
    }

    @Test
    public void deletingAnApproverAfterARelationWithoutUserTakesOffTheTappedOne() {
        ApprovalProcessDetailBean.ApprovalProcessListBean node = new ApprovalProcessDetailBean.ApprovalProcessListBean();
        node.setType(1);
        node.setObject_type(1);
        ArrayList<ApprovalProcessDetailBean.ApprovalProcessRelationListBean> relations = new ArrayList<>();
        // A relation with no user comes first; the test expects it to produce no row, so row 0 is
        // 赵六 and row 1 is 钱七.
        relations.add(new ApprovalProcessDetailBean.ApprovalProcessRelationListBean());
        relations.add(new ApprovalProcessDetailBean.ApprovalProcessRelationListBean(new ApprovalProcessUserBean("31", "赵六", "")));
        relations.add(new ApprovalProcessDetailBean.ApprovalProcessRelationListBean(new ApprovalProcessUserBean("32", "钱七", "")));
        node.setRelation_list(relations);
        AddApprovalNodeActivity activity = open(node);
        RecyclerView people = activity.findViewById(R.id.recyclerView);
        layout(people);

        // Tapping row 1 must remove 钱七; using the row position directly as an index into the
        // relation list would hit 赵六 instead, leaving uids "32" rather than "31".
        people.getChildAt(1).findViewById(R.id.iv_approval_person_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Lays the list out again so the child views reflect the list after the deletion.
        layout(people);

        assertEquals("赵六", ((TextView) people.getChildAt(0).findViewById(R.id.tv_approval_person_name)).getText().toString());
        activity.findViewById(R.id.right_title).performClick();
        ApprovalProcessDetailBean.ApprovalProcessListBean saved = (ApprovalProcessDetailBean.ApprovalProcessListBean) shadowOf(activity).getResultIntent().getSerializableExtra("bean_object");
        assertEquals("31", saved.getUids());
    }
}
