/*
 * Drives the flow-of-accounts screen under Robolectric against the MockBackend rule's
 * MockWebServer. The tests check the request the screen sends, how it orders and totals the
 * records it gets back, its empty state, a tap into a record's detail, and the path from the
 * header's more button into the statistics screen and its month dialog. Each test queues or
 * dispatches canned JSON replies, opens the screen through open and then polls with waitFor.
 * Replies come back off the main thread and only reach the views once the main looper is idled.
 */
package com.dortario.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.adapter.FlowAccountAdapter;
import com.dortario.util.DateUtil;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class FlowAccountActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    /**
     * Tests queue replies on this server before opening the screen, so the first request the
     * screen sends finds them waiting.
     */
    private final MockWebServer server = backend.server;
    /**
     * Set by open; tearDown destroys it after each test and skips it while it is still null, as in
     * a test that fails before opening.
     */
    private ActivityController<FlowAccountActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Starts the screen with the project, group and role extras every test shares and runs it
     * through create, start and resume via setup; the pro_id 7307 is what the request-body and
     * detail-intent assertions look for.
     */
    private FlowAccountActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlowAccountActivity.class);
        intent.putExtra("pro_id", "7307");
        intent.putExtra("group_id", "7308");
        intent.putExtra("role", 1);
        controller = Robolectric.buildActivity(FlowAccountActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Idles the main looper and sleeps 20 ms per round, for at most 200 rounds or about four
     * seconds, and stops early once done holds; it returns quietly on timeout, so the assertions
     * after it report the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void loadsThisMonthsFlowNewestFirstWithinADayAndShowsTheHourTotals() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":["
                + "{\"bill_id\":1,\"pro_id\":\"7307\",\"work_date\":\"20261202\",\"create_time\":\"2026-12-02 08:00:00\",\"accounts_type\":1,\"amounts\":\"150\"},"
                + "{\"bill_id\":2,\"pro_id\":\"7307\",\"work_date\":\"20261202\",\"create_time\":\"2026-12-02 18:00:00\",\"accounts_type\":3,\"amounts\":\"50\"},"
                + "{\"bill_id\":3,\"pro_id\":\"7307\",\"work_date\":\"20261201\",\"create_time\":\"2026-12-01 09:00:00\",\"accounts_type\":1,\"bill_type\":1,\"person_num\":4,\"amounts\":\"600\"}],"
                + "\"work_type\":{\"total\":2,\"amounts\":\"750\"}}}"));
        FlowAccountActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        FlowAccountAdapter adapter = (FlowAccountAdapter) list.getAdapter();
        // The reply holds three records, so an adapter with three items means the reply has been
        // parsed and applied.
        waitFor(() -> adapter.getData().size() == 3);

        RecordedRequest request = server.takeRequest();
        assertEquals("/jgbWorkday/get-work-record-flow", request.getPath());
        String body = request.getBody().readUtf8();
        // Built with the same DateUtil calls the screen is expected to use, so the expected start
        // of the month follows the clock the test runs under.
        String monthStart = DateUtil.getYear() + "-" + DateUtil.getStringDay(DateUtil.getMonth()) + "-01";
        assertTrue(body, body.contains("pro_id=7307") && body.contains("pg=1") && body.contains("start_time=" + monthStart));
        // Bills 1 and 2 share a work_date and bill 2 has the later create_time, so it comes first;
        // bill 3 has the earlier work_date and comes last, giving the order 2, 1, 3.
        assertEquals(2, adapter.getData().get(0).getBill_id());
        assertEquals(1, adapter.getData().get(1).getBill_id());
        assertEquals(3, adapter.getData().get(2).getBill_id());
        assertEquals(1, adapter.getHeaderLayoutCount());
        // Measuring and laying out the list at a fixed 1080 by 1920 size makes it create its rows,
        // which attaches the header so the activity-wide findViewById calls below can reach the
        // header's views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // The reply carries a work_type total of 750 and no expend_type, so the hour block shows
        // that amount and the pay block stays hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hour_work).getVisibility());
        assertEquals("750", ((TextView) activity.findViewById(R.id.moneyTextView)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.pay).getVisibility());
    }

    @Test
    public void tappingARecordOpensItsDetail() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":["
                + "{\"bill_id\":41,\"pro_id\":\"7307\",\"work_date\":\"20261202\",\"create_time\":\"2026-12-02 08:00:00\",\"accounts_type\":1,\"amounts\":\"150\"}]}}"));
        FlowAccountActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        FlowAccountAdapter adapter = (FlowAccountAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);

        // The header takes the first adapter positions, so the header count is the position of the
        // first record row.
        list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView.performClick();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Record 41's bill_id arrives as a JSON number but is expected as a string extra.
        assertEquals("41", detail.getStringExtra("record_id"));
        assertEquals("7307", detail.getStringExtra("pro_id"));
    }

    @Test
    public void anEmptyFlowShowsTheNoDataNotice() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[]}}"));
        FlowAccountActivity activity = open();
        View empty = activity.findViewById(R.id.empty_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无数据哦~", ((TextView) empty.findViewById(R.id.tv_top)).getText().toString());
        // The refresh layout that holds the list is hidden while the empty notice shows.
        assertEquals(View.GONE, activity.findViewById(R.id.refresh_layout).getVisibility());
    }

    @Test
    public void theDetailShowsTheRangesTotalAndEachMonthWithItsBreakdown() throws Exception {
        // The dispatcher runs on the server's thread while the test reads on the main thread,
        // hence a thread-safe list.
        java.util.List<String> statisticsBodies = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Routes by path suffix: one reply for the range total, one for the per-month
                // list, and a one-record flow list for every other request, so the flow screen
                // fills and shows its header.
                if (request.getPath().endsWith("/get-work-record-statistics")) {
                    statisticsBodies.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"state\":1,\"values\":{\"work_type\":{\"amounts\":\"300\"},\"expend_type\":{\"amounts\":\"50\"}}}");
                }
                if (request.getPath().endsWith("/get-month-record-statistics")) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":[{\"month\":\"2026-11\",\"work_type\":{\"amounts\":\"200\"}},"
                            + "{\"month\":\"2026-12\",\"work_type\":{\"amounts\":\"100\"},\"expend_type\":{\"amounts\":\"50\"}}]}");
                }
                return new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"bill_id\":41,\"work_date\":\"20261202\",\"accounts_type\":1,\"amounts\":\"150\"}]}}");
            }
        });
        FlowAccountActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        FlowAccountAdapter adapter = (FlowAccountAdapter) list.getAdapter();
        waitFor(() -> adapter.getHeaderLayoutCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // Position 0 is the header row, and its more button opens the statistics screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountStatisticsActivity.class.getName(), intent.getComponent().getClassName());

        AccountStatisticsActivity statistics = Robolectric.buildActivity(AccountStatisticsActivity.class, intent).setup().get();
        android.view.ViewGroup root = statistics.findViewById(R.id.ll_rows);
        // Three rows are expected: the range total, followed by one row for each of the two months
        // in the month reply.
        waitFor(() -> root.getChildCount() == 3);
        String monthStart = DateUtil.getYear() + "-" + DateUtil.getStringDay(DateUtil.getMonth()) + "-01";
        assertTrue(statisticsBodies.get(0), statisticsBodies.get(0).contains("pro_id=7307") && statisticsBodies.get(0).contains("start_time=" + monthStart));
        // The total row joins the statistics reply's work_type 300 and expend_type 50; the first
        // month row shows only its work_type 200, since that month has no expend_type.
        assertEquals("合计  点工 300  借支 50", ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals("2026-11  点工 200", ((TextView) root.getChildAt(1)).getText().toString());

        // Clicking a month row opens the statistical dialog, whose end time is expected to be the
        // last day of that month.
        root.getChildAt(1).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.dortario.account.ui.dialog.DialogStatisticalNew);
        assertTrue(((TextView) dialog.findViewById(R.id.end_time_value_text)).getText().toString().endsWith("2026-11-30"));
    }
}
