/*
 * Drives SelectWorkerActivity under Robolectric against a mock web server that answers each list
 * request by its form body: requests with type=1 or type=3 get the same one-group, three-worker
 * list, and all others get an empty list. setUp opens the activity with project, group and company
 * extras. It then pumps the main looper until it has found the type-1 and type-3
 * SelectWorkerFragment pages and both report their first load finished. The tests tap worker rows
 * through the type-1 page's adapter and check the confirm button's count, the result returned on
 * confirm, select-all, and the checks made when confirm is pressed.
 */
package com.selrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.library_teach.R;
import com.jz.basic.network.MockBackend;
import com.selrivia.adapter.SelectWorkerNewAdapter;
import com.selrivia.bean.TeachSelectWorkerBean;
import com.selrivia.dialog.NoVerifyDialog;
import com.selrivia.ui.fragment.SelectWorkerFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SelectWorkerActivityTest {
    /**
     * One group of three members: uid 5 is verified, uid 7 has is_verify 0, and uid 9 is verified
     * but has partake_status 1. The select-all test expects the first two to be picked and uid 9
     * to be left out.
     */
    private static final String WORKERS = "[{\"group_info\":{\"group_name\":\"钢筋班\"},\"group_member_list\":["
            + "{\"uid\":5,\"group_id\":1,\"real_name\":\"张三\",\"is_verify\":1},"
            + "{\"uid\":7,\"group_id\":1,\"real_name\":\"李四\",\"is_verify\":0},"
            + "{\"uid\":9,\"group_id\":1,\"real_name\":\"王五\",\"is_verify\":1,\"partake_status\":1,\"is_login\":1,\"study_status\":4}]}]";
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * The dispatcher runs on the mock server's thread and the test reads this field on its own
     * thread, hence volatile. It holds the path, "?" and the form body of the latest type=1
     * request.
     */
    private volatile String firstPageBody;
    private SelectWorkerActivity activity;
    private SelectWorkerFragment untrained;
    private SelectWorkerFragment all;

    @Before
    public void setUp() throws Exception {
        // A dispatcher replies to every request by its content, so the replies do not depend on
        // how many pages ask or in what order.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body buffer is read once here and the string is reused for both checks
                // below.
                String body = request.getBody().readUtf8();
                if (body.contains("type=1")) {
                    firstPageBody = request.getPath() + "?" + body;
                }
                // the untrained and the all-workers pages list the same group
                boolean listed = body.contains("type=1") || body.contains("type=3");
                // Listed pages get the group inside a state-1 envelope; any other request gets
                // "values":[].
                return new MockResponse().setBody("{\"state\":1,\"values\":" + (listed ? WORKERS : "[]") + "}");
            }
        });

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectWorkerActivity.class);
        intent.putExtra("pro_id", "5");
        intent.putExtra("group_id", "12");
        intent.putExtra("company_id", "3");
        activity = Robolectric.buildActivity(SelectWorkerActivity.class, intent).setup().get();
        // Bounded at 200 rounds of 20 ms sleep. Replies arrive on a background thread, so each
        // round idles the main looper and then rescans the attached fragments, because the pages
        // may appear only after queued work has run. If the loop runs out, a field can stay null
        // and the tests fail on it.
        for (int i = 0; i < 200 && (untrained == null || !untrained.isFirstLoadFinish() || all == null || !all.isFirstLoadFinish()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SelectWorkerFragment && fragment.getArguments().getInt("type") == 1) {
                    untrained = (SelectWorkerFragment) fragment;
                } else if (fragment instanceof SelectWorkerFragment && fragment.getArguments().getInt("type") == 3) {
                    all = (SelectWorkerFragment) fragment;
                }
            }
            Thread.sleep(20);
        }
    }

    /**
     * Builds the view for child `child` of group 0 straight from the adapter, passing null as the
     * recycled view so a fresh one is inflated, and clicks its layout_worker. The selection
     * therefore goes through whatever click handling the adapter attaches, with no laid-out list
     * rows involved.
     */
    private void tapWorker(int child) {
        SelectWorkerNewAdapter adapter = untrained.getAdapter();
        ExpandableListView list = untrained.getView().findViewById(R.id.elv_select_worker);
        adapter.getChildView(0, child, false, null, list).findViewById(R.id.layout_worker).performClick();
    }

    /**
     * The tests expect this label to carry the selected count in parentheses, e.g. one tap gives
     * "确定(1)".
     */
    private String confirmText() {
        return ((TextView) activity.findViewById(R.id.btn_confirm)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void returnsTheTappedWorkersWith278() {
        // The recorded request is the failure message, so a wrong path or a missing pro_id=5 from
        // the intent shows up in the report.
        assertTrue(firstPageBody, firstPageBody.startsWith("/jgb-education/get-accept-education-user-list?") && firstPageBody.contains("pro_id=5"));
        // Child 0 is uid 5, a verified worker, so confirm is expected to finish the screen rather
        // than stop at a dialog.
        tapWorker(0);
        assertEquals("确定(1)", confirmText());

        activity.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(278, shadowOf(activity).getResultCode());
        List<TeachSelectWorkerBean.GroupMemberListBean> workers = (List<TeachSelectWorkerBean.GroupMemberListBean>)
                shadowOf(activity).getResultIntent().getSerializableExtra("worker_duplicate_bean");
        assertEquals(1, workers.size());
        assertEquals(5, workers.get(0).getUid());
    }

    @Test
    public void selectAllTakesOnlyWorkersNotYetTakingPart() {
        // Idling lets the pending layout passes run, so the bar has a non-zero height when
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        View bar = activity.findViewById(R.id.rea_select);
        assertTrue("the select-all bar is laid out on first open", bar.isShown() && bar.getHeight() > 0);
        activity.findViewById(R.id.txt_select_all).performClick();
        assertEquals("取消全选", ((TextView) activity.findViewById(R.id.txt_select_all)).getText().toString());
        // Two are picked out of three: uids 5 and 7. Index 2 (uid 9, partake_status 1) stays
        // unselected, as the next line checks.
        assertEquals("确定(2)", confirmText());
        assertFalse(untrained.getAdapter().getList().get(0).getGroup_member_list().get(2).isSelect());
        // the all-workers page shares the untrained page's selection
        List<TeachSelectWorkerBean.GroupMemberListBean> allWorkers = all.getAdapter().getList().get(0).getGroup_member_list();
        assertTrue(allWorkers.get(0).isSelect() && allWorkers.get(1).isSelect());
        assertFalse(allWorkers.get(2).isSelect());
    }

    @Test
    public void confirmNeedsAWorkerAndStopsAtUnverifiedOnes() {
        // With nothing picked, confirm only shows the no-worker toast and the screen stays open.
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择接受教育的工人", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Child 1 is uid 7 with is_verify 0, so confirm must show NoVerifyDialog instead of
        // finishing.
        tapWorker(1);
        activity.findViewById(R.id.btn_confirm).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoVerifyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
