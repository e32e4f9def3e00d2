/*
 * Runs the company blacklist screen against mock servers. The first test uses a backend set up
 * with eid e83 and a blacklist-manage permission. It waits for the one worker row, removes him
 * through the reason dialog, and expects a removal request carrying the reason followed by a fresh
 * list load. The second test answers every request with HTTP 500 and expects no error to reach
 * RxJava's global handler.
 */
package com.jz.workspace.ui.labor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.GolangBackend;
import com.jz.workspace.constance.WorkSpaceConstance;
import com.torlanex.workspaceimpl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The company blacklist lists blacklisted workers; a manager removes one with a reason and the
 * list reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyLaborBlackListActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * The trailing question mark lets this reply match the list query but not the remove path. The
     * worker's work_types mixes an object and a bare string, and the list must still show his
     * single row.
     */
    private final GolangBackend golang = new GolangBackend("e83", "\"enterprise-labor-pool_blacklist_manage\":2")
            .reply("/worker/black-list?", "{\"list\":["
                    + "{\"uid\":701,\"real_name\":\"赵六\",\"work_types\":[{\"name\":\"钢筋工\"},\"木工\"]}]}");
    private final List<RecordedRequest> requests = golang.requests;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(golang);
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    /**
     * Counts recorded requests whose path contains pathPart; comparing counts before and after
     * removal shows whether the list was loaded again.
     */
    private int count(String pathPart) {
        int n = 0;
        for (RecordedRequest request : requests) {
            if (request.getPath().contains(pathPart)) n++;
        }
        return n;
    }

    /**
     * Depth-first search for a shown RecyclerView with the shared list id that already holds a
     * row; hidden or still-empty lists with that id are passed over.
     */
    private static RecyclerView shownList(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.recyclerView && view.isShown()
                && ((RecyclerView) view).getChildCount() > 0) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void removingAWorkerSendsTheReasonAndReloads() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyLaborBlackListActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "3306");
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "company");
        CompanyLaborBlackListActivity activity =
                Robolectric.buildActivity(CompanyLaborBlackListActivity.class, intent).setup().get();
        RecyclerView list = null;
        View remove = null;
        // Polls until the first row's remove button exists and is shown. Because shownList returns
        // only lists with a row, getChildAt(0) is never null here.
        for (int i = 0; i < 200 && (remove == null || !remove.isShown()); i++) {
            idle();
            list = shownList(activity.getWindow().getDecorView());
            remove = list == null ? null : list.getChildAt(0).findViewById(R.id.tv_remove_black);
        }
        assertNotNull(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_workers_add).getVisibility());
        // Number of list loads so far, including the initial one, used as the baseline for
        // detecting a reload.
        int loads = count("/worker/black-list?");

        remove.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.et_content)).setText("恶意讨薪");
        dialog.findViewById(R.id.bt_bottom_end).performClick();
        // A reload after the removal raises the count above the baseline, which ends the wait.
        for (int i = 0; i < 200 && count("/worker/black-list?") == loads; i++) idle();

        RecordedRequest removal = null;
        // Keeps the last matching request; the path carries eid e83 and the removed worker's uid
        // 701.
        for (RecordedRequest request : requests) {
            if (request.getPath().contains("/service/hrm/enterprise/e83/worker/black-list/remove/701")) removal = request;
        }
        assertNotNull(removal);
        assertTrue(removal.getBody().readUtf8().contains("恶意讨薪"));
        assertTrue(count("/worker/black-list?") > loads);
    }

    @Test
    public void aFailedPermissionRequestDoesNotEndTheApp() throws Exception {
        // This dispatcher fails every request, the permission fetch included, with status 500.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(RecordedRequest request) {
                return new okhttp3.mockwebserver.MockResponse().setResponseCode(500);
            }
        });
        List<Throwable> uncaught = new java.util.ArrayList<>();
        // Collects errors that reach RxJava's global handler instead of letting the default
        // handling rethrow them.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyLaborBlackListActivity.class);
            intent.putExtra(WorkSpaceConstance.GROUP_ID, "3316");
            intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "company");
            Robolectric.buildActivity(CompanyLaborBlackListActivity.class, intent).setup();
            // Stops early once an error has been caught; otherwise 50 rounds give the failed
            // requests time to be handled.
            for (int i = 0; i < 50 && uncaught.isEmpty(); i++) idle();

            // an error that reaches RxJava's global handler ends the app
            assertTrue(uncaught.toString(), uncaught.isEmpty());
        } finally {
            // Restores the default handler so the collecting handler does not leak into later
            // tests.
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
    }
}
