/*
 * Opens the operation log with and without the blacklist log type and checks what the list shows
 * and what is requested. With type 1 the stubbed reply of two entries becomes two rows whose
 * operator line and worker list are read from the laid-out views. Without a type, the screen must
 * not request the blacklist log. open builds an intent with the group and company extras shared by
 * both tests.
 */
package com.jz.workspace.ui.labor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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

import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The operation log opened from the blacklist ("int_parameter" 1) lists who blacklisted or
 * released which workers.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationLogActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Two entries, one join of two workers and one removal of one worker, which give the two row
     * texts checked below.
     */
    private final GolangBackend golang = new GolangBackend("e80", "\"enterprise-labor-pool_operate_log\":1")
            .reply("/worker/black-list/logs", "{\"list\":["
                    + "{\"operator_name\":\"张三\",\"created_at\":1700000000,\"operation_name\":\"blackListJoin\","
                    + "\"users\":[{\"name\":\"李四\",\"phone\":\"13800000000\"},{\"name\":\"王五\",\"phone\":\"13900000000\"}]},"
                    + "{\"operator_name\":\"赵六\",\"created_at\":1700000100,\"operation_name\":\"blackListRemove\","
                    + "\"users\":[{\"name\":\"李四\",\"phone\":\"13800000000\"}]}]}");
    private final List<RecordedRequest> requests = golang.requests;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(golang);
    }

    /**
     * A null type leaves the int_parameter extra out entirely instead of sending a value.
     */
    private OperationLogActivity open(Integer logType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperationLogActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "3304");
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "company");
        if (logType != null) intent.putExtra("int_parameter", logType);
        return Robolectric.buildActivity(OperationLogActivity.class, intent).setup().get();
    }

    /**
     * Waits on laid-out child views rather than adapter items, because the test reads rows through
     * findViewByPosition.
     */
    private static void idleFor(RecyclerView list, int rows) throws InterruptedException {
        for (int i = 0; i < 200 && list.getChildCount() < rows; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private boolean sent(String pathPart) {
        for (RecordedRequest request : requests) {
            if (request.getPath().contains(pathPart)) return true;
        }
        return false;
    }

    @Test
    public void listsTheBlacklistOperations() throws Exception {
        OperationLogActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleFor(list, 2);

        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(first);
        // A blackListJoin entry shows the operator followed by the join text, and its users are
        // joined with 、 as name(phone).
        assertEquals("张三 拉黑了 工人", ((TextView) first.findViewById(R.id.tv_operation_name)).getText().toString());
        assertEquals("李四(13800000000)、王五(13900000000)",
                ((TextView) first.findViewById(R.id.tv_item_content)).getText().toString());
        // The second row may lie outside the laid-out area, so it is scrolled to and the idle lays
        // it out before it is read.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        View second = list.getLayoutManager().findViewByPosition(1);
        assertNotNull(second);
        assertEquals("赵六 移除黑名单", ((TextView) second.findViewById(R.id.tv_operation_name)).getText().toString());
        assertTrue(sent("/service/hrm/enterprise/e80/worker/black-list/logs"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void otherLogTypesRequestNothing() throws Exception {
        OperationLogActivity activity = open(null);
        // No condition marks the end here, so it idles a fixed ten rounds, about 200 ms, for any
        // request to be made.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertFalse(sent("/worker/black-list/logs"));
        // Accepts either no adapter or at most one item, so this checks only that no log entries
        // were loaded.
        assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() <= 1);
    }
}
