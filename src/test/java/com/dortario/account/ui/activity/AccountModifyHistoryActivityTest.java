/*
 * Drives AccountModifyHistoryActivity under Robolectric against a MockWebServer taken from the
 * MockBackend rule. Each test queues one change-log response, opens the activity with an int
 * pro_id, and polls the main looper until the list has an adapter. The first test checks the
 * request, the row order and one row's text. The second checks that a change lacking user_info
 * still produces a row and hides the empty state.
 */
package com.dortario.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AccountModifyHistoryActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void listsTheChangesOldestFirstWithTheFirstThreeWorkers() throws Exception {
        // The first entry's date range is later than the second's, so with oldest first the list
        // shows them in reverse. The first entry has four workers, the second has one.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":["
                + "{\"group_name\":\"钢筋班\",\"group_id\":\"8\",\"modify_type\":0,\"after_value\":{\"start_time\":\"20240301\",\"end_time\":\"20240331\","
                + "\"user_info\":[{\"real_name\":\"A\"},{\"real_name\":\"B\"},{\"real_name\":\"C\"},{\"real_name\":\"D\"}]}},"
                + "{\"group_name\":\"木工班\",\"group_id\":\"7\",\"modify_type\":0,\"after_value\":{\"start_time\":\"20240201\",\"end_time\":\"20240229\","
                + "\"user_info\":[{\"real_name\":\"E\"}]}}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountModifyHistoryActivity.class);
        // Here pro_id is an int extra, unlike the string ids used by the detail screen.
        intent.putExtra("pro_id", 5);
        AccountModifyHistoryActivity activity = Robolectric.buildActivity(AccountModifyHistoryActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Runs up to 200 rounds of looper draining plus a 20 ms sleep, at least 4 s in all, until
        // an adapter is set.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().endsWith("jgbWorkday/get-workday-change-log"));
        String body = request.getBody().readUtf8();
        // pg=1 shows that the first page is requested.
        assertTrue(body, body.contains("pro_id=5") && body.contains("pg=1"));
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Holders are created and bound by hand against a throwaway FrameLayout, so rows can be
        // read without laying out the list.
        RecyclerView.ViewHolder first = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(first, 0);
        assertEquals("木工班", ((TextView) first.itemView.findViewById(R.id.tv_modify_history_group)).getText().toString());
        RecyclerView.ViewHolder second = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(1));
        adapter.bindViewHolder(second, 1);
        // Worked example: workers A, B, C, D give "A,B,C", only the first three names joined by
        // commas. Two spaces and start_time-end_time follow.
        assertEquals("A,B,C  20240301-20240331", ((TextView) second.itemView.findViewById(R.id.tv_modify_history_content)).getText().toString());
        // layout_default stays hidden once the list has items.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_default).getVisibility());
    }

    @Test
    public void aChangeWithoutWorkersStillFillsTheList() throws Exception {
        // after_value carries no user_info at all.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":["
                + "{\"group_name\":\"钢筋班\",\"group_id\":\"8\",\"modify_type\":0,\"after_value\":{\"start_time\":\"20240301\",\"end_time\":\"20240331\"}}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountModifyHistoryActivity.class);
        intent.putExtra("pro_id", 5);
        AccountModifyHistoryActivity activity = Robolectric.buildActivity(AccountModifyHistoryActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_default).getVisibility());
    }
}
