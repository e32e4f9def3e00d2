/*
 * Checks the project budget page opened from a company. The intent names the company as page owner
 * and the project as the budget's subject. One queued response supplies a summary and a single
 * sub-item with one child. After polling until the project total shows, the test checks the
 * request and which views are shown.
 */
package com.dortario.mvvm.costbudget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CostBudgetOfProjectActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void showsTheProjectsBudgetBySubItemForTheCompany() throws Exception {
        // The response holds one top-level sub-item (土建) with one child amount. That gives exactly
        // one group in the expandable list.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{"
                + "\"summary\":{\"groupName\":\"一号楼\",\"total\":\"100.00\"},"
                + "\"items\":[{\"id\":1,\"name\":\"土建\",\"pid\":0,\"children\":[{\"id\":\"11\",\"name\":\"钢筋\",\"amount\":\"50.00\"}]}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CostBudgetOfProjectActivity.class);
        // The owner extras name the company 88, and the project extras name project 1. The request
        // is expected to carry the project's group id 1, not 88.
        intent.putExtra("key_class_type_of_page_owner", "company");
        intent.putExtra("key_group_id_of_page_owner", "88");
        intent.putExtra("key_class_type_of_project", "project");
        intent.putExtra("key_group_id_of_project", "1");
        CostBudgetOfProjectActivity activity = Robolectric.buildActivity(CostBudgetOfProjectActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.tv_total_budget_for_project);
        // Polls about four seconds at most, until the summary total has been applied.
        for (int i = 0; i < 200 && !"100.00".contentEquals(total.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // This is the only request the test queued a response for, so it is taken without
        // filtering.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/cost/budget-project?"));
        assertTrue(request.getPath(), request.getPath().contains("group_id=1"));
        assertTrue(request.getPath(), request.getPath().contains("page=1"));
        assertEquals("100.00", total.getText().toString());
        ExpandableListView list = activity.findViewById(R.id.elv_item_of_budget);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        // The empty-state view stays hidden because the response holds an item.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_header_project).getVisibility());
        // a company owns the page, so it may add budget items
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_add_budget).getVisibility());
    }
}
