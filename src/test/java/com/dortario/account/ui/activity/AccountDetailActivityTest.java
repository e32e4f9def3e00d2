/*
 * Drives AccountDetailActivity under Robolectric against a MockWebServer taken from the
 * MockBackend rule. open queues one canned detail response, starts the activity with record and
 * project ids, and polls until the list has an adapter. row binds one list position so its text
 * can be read. The tests check the detail request and rendered rows, the bottom bar for two type
 * and role pairs, the delete call after confirming, and the change button's navigation.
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
public class AccountDetailActivityTest {
    /**
     * MockBackend runs as a JUnit rule around each test; server is read from it when the test
     * instance is built.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    private AccountDetailActivity open(int accountsType, int privilegeRole) throws Exception {
        // Each open queues exactly one response, which is served to the activity's first request.
        // Only accounts_type and privilege_role vary between tests.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"accounts_type\":" + accountsType + ",\"bill_type\":2,"
                + "\"privilege_role\":" + privilegeRole + ",\"pro_id\":\"5\",\"work_date\":\"20240302\","
                + "\"group_info\":{\"group_id\":7,\"group_name\":\"木工班\"},\"labor_info\":{\"uid\":\"9\",\"real_name\":\"张三\"},"
                + "\"tpl_info\":{\"work_hours_to_workday\":8,\"work_money_to_workday\":300,\"overtime_type\":2,\"overtime_hour_money\":40},"
                + "\"change_log\":[{\"create_time\":\"1709366400\",\"real_name\":\"王五\",\"modify_type\":2,\"after_value\":\"\"}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDetailActivity.class);
        intent.putExtra("record_id", "301");
        intent.putExtra("pro_id", "5");
        AccountDetailActivity activity = Robolectric.buildActivity(AccountDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.listView);
        // Polls up to 200 rounds, each draining the main looper and then sleeping 20 ms (at least
        // 4 s in all), until the list gets an adapter. It returns without failing on timeout, so
        // the later assertions report the problem.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    private View row(AccountDetailActivity activity, int position) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(R.id.listView)).getAdapter();
        // Creates and binds a holder against a throwaway FrameLayout, not the RecyclerView, so any
        // position can be read without layout or scrolling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void showsADayWorkRecordWithItsWageStandardAndChangeLog() throws Exception {
        AccountDetailActivity activity = open(1, 2);

        // takeRequest blocks until a request arrives; the first one is the detail fetch.
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().endsWith("jgbWorkday/work-detail"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("pro_id=5") && body.contains("record_id=301"));
        assertEquals("点工", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.listView);
        // group, date, member, recording way, wage standard, then one change-log row
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("木工班", ((TextView) row(activity, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("张三", ((TextView) row(activity, 2).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("工资标准:", ((TextView) row(activity, 4).findViewById(R.id.tv_name)).getText().toString());
        // With accounts_type 1 and privilege_role 2, the bottom action bar stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_bottom).getVisibility());
    }

    @Test
    public void aForemanCannotChangeASettlement() throws Exception {
        // accounts_type 4 with privilege_role 6 is the pair this test expects to hide the bottom
        // bar.
        AccountDetailActivity activity = open(4, 6);

        assertEquals("结算", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.lin_bottom).getVisibility());
    }

    @Test
    public void deletingAfterConfirmationSendsTheDeleteAndCloses() throws Exception {
        AccountDetailActivity activity = open(1, 2);
        // Consumes the detail request so the next takeRequest yields the delete call, then queues
        // an empty success reply for it.
        server.takeRequest();
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));

        activity.findViewById(R.id.btn_del).performClick();
        // Clicks tv_confirm in the most recently shown dialog.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Same polling as in open, but waiting for the activity to start finishing.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().endsWith("jgbWorkday/del-workday-record"));
        // The id sent as record_id on the detail call goes out as bill_id on the delete call.
        assertTrue(request.getBody().readUtf8().contains("bill_id=301"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changeOpensTheProjectsWageChangeRecord() throws Exception {
        AccountDetailActivity activity = open(1, 2);
        server.takeRequest();

        activity.findViewById(R.id.btn_change).performClick();
        // Robolectric records started intents rather than launching them; getNextStartedActivity
        // returns the oldest one not yet read.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountModifyHistoryActivity.class.getName(), next.getComponent().getClassName());
        // pro_id is a string in both the response and the opening intent, yet the next screen
        // receives it as an int extra.
        assertEquals(5, next.getIntExtra("pro_id", 0));
    }
}
