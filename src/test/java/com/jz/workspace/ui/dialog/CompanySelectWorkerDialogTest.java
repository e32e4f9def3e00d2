/*
 * Starts the blacklist add-worker screen while a GolangBackend dispatcher for eid e93 serves two
 * workers at the list_all path, and clicks the add-worker row to open the worker picker. After the
 * list loads, the test checks that the load request targeted enterprise e93 with
 * exclude_black_list=1. It ticks every row that has a member name view, confirms, and then checks
 * that the dialog closed and the screen's row reports two workers selected.
 */
package com.jz.workspace.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.GolangBackend;
import com.jz.workspace.constance.WorkSpaceConstance;
import com.jz.workspace.ui.labor.activity.CompanyLaborBlackAddWorkerActivity;
import com.torlanex.scaffold.widget.row.ScaffoldTitleRowWithTextDelLayout;
import com.torlanex.workspaceimpl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The worker picker as the blacklist screen opens it: the company's workers, less the blacklisted,
 * are listed; the ones ticked come back to the screen on 确定.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanySelectWorkerDialogTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * The second constructor argument is a JSON fragment with the blacklist-manage key. The reply
     * body lists two workers, uids 801 and 802.
     */
    private final GolangBackend golang = new GolangBackend("e93", "\"enterprise-labor-pool_blacklist_manage\":2")
            .reply("/worker/list_all", "{\"list\":["
                    + "{\"uid\":801,\"real_name\":\"周八\",\"login_phone\":\"13600000000\"},"
                    + "{\"uid\":802,\"real_name\":\"吴九\",\"login_phone\":\"13700000000\"}]}");
    /**
     * This is the dispatcher's own request list, so sent() sees every request it recorded.
     */
    private final List<RecordedRequest> requests = golang.requests;
    /**
     * Kept so tearDown can destroy the activity. It stays null if setup threw before assignment,
     * which is why tearDown checks for null.
     */
    private ActivityController<CompanyLaborBlackAddWorkerActivity> controller;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(golang);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    /**
     * Returns the first recorded request whose path contains the given part, or null.
     */
    private RecordedRequest sent(String pathPart) {
        for (RecordedRequest request : requests) {
            if (request.getPath().contains(pathPart)) return request;
        }
        return null;
    }

    /**
     * The list is laid out at 1080 by 1920 before every lookup. findViewHolderForAdapterPosition
     * returns null for a position that has no laid-out holder, and itemView would then fail.
     * Laying out again also applies the rebind from the previous click.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheCompanysWorkersAndHandsTheTickedOnesBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyLaborBlackAddWorkerActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "3393");
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "company");
        // The controller is kept rather than only the activity so the activity can be destroyed
        // after the test.
        controller = Robolectric.buildActivity(CompanyLaborBlackAddWorkerActivity.class, intent).setup();
        CompanyLaborBlackAddWorkerActivity activity = controller.get();
        idle();
        ScaffoldTitleRowWithTextDelLayout addWorker = activity.findViewById(R.id.row_add_worker);
        addWorker.performClick();

        CompanySelectWorkerDialog dialog = (CompanySelectWorkerDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.getShitView().binding.recyclerView;
        // Waits for at least three items even though there are only two workers, so the list holds
        // at least one row that is not a worker.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) idle();

        RecordedRequest load = sent("/worker/list_all");
        assertNotNull(load);
        // Both conditions sit in one assertion, with the path as the failure message.
        assertTrue(load.getPath(), load.getPath().contains("/enterprise/e93/") && load.getPath().contains("exclude_black_list=1"));
        int workers = 0;
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = row(list, position);
            // Rows without the member name view are skipped, so only worker rows are clicked and
            // counted.
            if (row.findViewById(R.id.tv_member_name) != null) {
                row.performClick();
                workers++;
            }
        }
        // Exactly the two workers from the reply were found and ticked.
        assertEquals(2, workers);
        dialog.getShitView().binding.btnSure.performClick();
        idle();

        // Confirming closes the picker.
        assertFalse(dialog.isShowing());
        // The add-worker row now reports the two ticked workers.
        assertEquals("已选2名工人", addWorker.getContentView().getText().toString());
    }
}
