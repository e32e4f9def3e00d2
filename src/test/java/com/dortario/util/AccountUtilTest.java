/*
 * Checks how hours, workdays and amounts are turned into text on the flow-account list and on the
 * record-detail change log, and in AccountUtil itself. openFlow queues one list reply, starts the
 * flow screen, waits for the adapter to fill, and lays the list out so its rows can be read.
 * Workdays come from the hours: by default 8 hours make a workday and 6 overtime hours make one,
 * and a record's tpl_info can change that. The delete test checks that the reload repeats the
 * first request.
 */
package com.dortario.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.account.ui.activity.AccountDetailActivity;
import com.dortario.account.ui.activity.FlowAccountActivity;
import com.dortario.common.JgjWageTemplate;
import com.dortario.common.JgjWorkDayRecord;
import com.dortario.adapter.FlowAccountAdapter;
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

/** The hour texts of the flow-account screen: its summary and its rows. */
@RunWith(RobolectricTestRunner.class)
public class AccountUtilTest {
    /**
     * Each test queues its own replies on this server before it starts a screen.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Holds the flow screen started by openFlow, so tearDown can destroy it; the detail test
     * destroys its own screen itself.
     */
    private ActivityController<FlowAccountActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Opens the flow of one project on the given rows and lays the list out. */
    private RecyclerView openFlow(String rows, String workType) throws InterruptedException {
        // work_type is added to values only when a summary is given, so rows-only tests send just
        // the list.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[" + rows + "]"
                + (workType == null ? "" : ",\"work_type\":" + workType) + "}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlowAccountActivity.class);
        // Project, group and role extras; the delete test expects the reload to send the same
        // request as this first one.
        intent.putExtra("pro_id", "7407");
        intent.putExtra("group_id", "7408");
        intent.putExtra("role", 1);
        controller = Robolectric.buildActivity(FlowAccountActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        FlowAccountAdapter adapter = (FlowAccountAdapter) list.getAdapter();
        // Waits until the adapter has data, which means the list reply has been handled.
        for (int i = 0; i < 200 && adapter.getData().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // An exact width of 1080 and a height of up to 4000 let the rows be laid out; without a
        // layout, findViewHolderForAdapterPosition would find no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Reads the text of a TextView inside a row by id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theSummaryShowsWorkAndOvertimeHoursWithTheirWorkdaysInColourAndARowItsMorningAfternoonAndOvertime() throws Exception {
        // One split-day record: 4 hours in the morning, 3.5 in the afternoon and 2 overtime, paid
        // 300.
        RecyclerView list = openFlow("{\"bill_id\":1,\"work_date\":\"20261203\",\"create_time\":\"2026-12-03 08:00:00\","
                        + "\"accounts_type\":1,\"bill_type\":2,\"bill_method\":2,\"am_work_hours\":\"4\",\"pm_work_hours\":\"3.5\","
                        + "\"overtime_hours\":\"2\",\"amounts\":\"300\"}",
                "{\"total\":1,\"working_hours\":\"7.5\",\"manhour\":\"0.94\",\"overtime_hours\":\"2.0\",\"overtime\":\"0.33\",\"amounts\":\"300\"}");

        TextView workTime = controller.get().findViewById(R.id.work_time);
        // The summary joins the working hours with the workdays given by the server; no rounding
        // is done on the client for these values.
        assertEquals("上班7.5小时(0.94个工)", workTime.getText().toString());
        assertEquals("加班2小时(0.33个工)", ((TextView) controller.get().findViewById(R.id.hour_over)).getText().toString());
        // Two coloured spans are expected in the work text, and the first covers just the hour
        // value "7.5".
        Spanned styled = (Spanned) workTime.getText();
        ForegroundColorSpan[] spans = styled.getSpans(0, styled.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals("7.5", styled.subSequence(styled.getSpanStart(spans[0]), styled.getSpanEnd(spans[0])).toString());

        // The test expects the single record to be bound at adapter position 1.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("上午：", text(row, R.id.txt_am_hour_record));
        assertEquals("4小时", text(row, R.id.txt_am_record_work));
        assertEquals("下午：", text(row, R.id.txt_pm_hour_record));
        assertEquals("3.5小时", text(row, R.id.txt_pm_record_work));
        assertEquals("2小时", text(row, R.id.txt_overtime_work));
        // The amount "300" is shown with two decimals.
        assertEquals("300.00", text(row, R.id.txt_total_money));
    }

    @Test
    public void aWholeDayRowShowsItsHoursAsWorkAndHidesTheAfternoonAndAZeroOvertime() throws Exception {
        // Two records: a whole day of 8 hours with zero overtime (bill_method 1), and an
        // afternoon-only split day with a morning of 0.
        RecyclerView list = openFlow("{\"bill_id\":2,\"work_date\":\"20261204\",\"create_time\":\"2026-12-04 08:00:00\","
                + "\"accounts_type\":1,\"bill_type\":2,\"bill_method\":1,\"all_day_work_hours\":8,\"overtime_hours\":\"0\",\"amounts\":\"300\"},"
                + "{\"bill_id\":3,\"work_date\":\"20261203\",\"create_time\":\"2026-12-03 08:00:00\","
                + "\"accounts_type\":1,\"bill_type\":2,\"bill_method\":2,\"am_work_hours\":\"0\",\"pm_work_hours\":\"4\",\"amounts\":\"150\"}", null);

        View wholeDay = list.findViewHolderForAdapterPosition(1).itemView;
        // A whole-day record reuses the morning slot labelled as work and hides the afternoon
        // slot.
        assertEquals("上班：", text(wholeDay, R.id.txt_am_hour_record));
        assertEquals("8小时", text(wholeDay, R.id.txt_am_record_work));
        assertEquals(View.GONE, wholeDay.findViewById(R.id.txt_pm_record_work).getVisibility());
        // An overtime of "0" hides the overtime text, and a missing overtime does the same in the
        // next row.
        assertEquals(View.GONE, wholeDay.findViewById(R.id.txt_overtime_work).getVisibility());

        View afternoonOnly = list.findViewHolderForAdapterPosition(2).itemView;
        // A morning of "0" hides the morning text, while the afternoon still shows its 4 hours.
        assertEquals(View.GONE, afternoonOnly.findViewById(R.id.txt_am_record_work).getVisibility());
        assertEquals("4小时", text(afternoonOnly, R.id.txt_pm_record_work));
        assertEquals(View.GONE, afternoonOnly.findViewById(R.id.txt_overtime_work).getVisibility());
    }

    @Test
    public void deletingRecordsReloadsTheFlowWithTheSameFilter() throws Exception {
        // A single borrowing record (accounts_type 3) is enough to open the list before deleting.
        openFlow("{\"bill_id\":4,\"work_date\":\"20261203\",\"create_time\":\"2026-12-03 08:00:00\","
                + "\"accounts_type\":3,\"bill_type\":2,\"amounts\":\"50\"}", null);
        // The first list request is kept, so its path and body can be compared with the reload.
        RecordedRequest first = server.takeRequest();
        // The reload gets an empty list, queued before deleteSuccess triggers it.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[]}}"));

        controller.get().deleteSuccess();
        shadowOf(Looper.getMainLooper()).idle();

        // a screen left open by another test may still reach this server: skip its requests
        RecordedRequest reload;
        // Each wait is up to five seconds, and requests with a different path are skipped until
        // one matches the first.
        do {
            reload = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        } while (reload != null && !first.getPath().equals(reload.getPath()));
        assertEquals(first.getPath(), reload.getPath());
        // An identical form body means the reload uses the same filter as the first load.
        assertEquals(first.getBody().readUtf8(), reload.getBody().readUtf8());
    }

    @Test
    public void aRecordsChangeLogShowsTheHoursWithTheirWorkdaysAndABorrowingsAmount() throws Exception {
        // after_value holds a JSON object as an escaped string. Its template makes 8 hours a
        // workday and 6 overtime hours a workday, so 8 hours give 1 workday and 2 overtime hours
        // give 0.33.
        String dayWork = "{\\\"accounts_type\\\":1,\\\"bill_type\\\":2,\\\"bill_method\\\":1,\\\"all_day_work_hours\\\":8,"
                + "\\\"overtime_hours\\\":\\\"2\\\",\\\"amounts\\\":\\\"350\\\","
                + "\\\"tpl_info\\\":{\\\"work_hours_to_workday\\\":8,\\\"overtime_type\\\":1,\\\"overtime_hours_to_workday\\\":6}}";
        // A borrowing entry with amount 80 and no hours, so its row shows only a title.
        String borrowing = "{\\\"accounts_type\\\":3,\\\"bill_type\\\":2,\\\"amounts\\\":\\\"80\\\",\\\"budget_type\\\":\\\"2\\\"}";
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"accounts_type\":1,\"bill_type\":2,"
                + "\"privilege_role\":2,\"pro_id\":\"5\",\"work_date\":\"20240302\","
                + "\"group_info\":{\"group_id\":7,\"group_name\":\"木工班\"},\"labor_info\":{\"uid\":\"9\",\"real_name\":\"张三\"},"
                + "\"change_log\":[{\"create_time\":\"1709366400\",\"real_name\":\"王五\",\"modify_type\":0,\"after_value\":\"" + dayWork + "\"},"
                + "{\"create_time\":\"1709370000\",\"real_name\":\"王五\",\"modify_type\":2,\"after_value\":\"" + borrowing + "\"}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDetailActivity.class);
        intent.putExtra("record_id", "302");
        intent.putExtra("pro_id", "5");
        ActivityController<AccountDetailActivity> detail = Robolectric.buildActivity(AccountDetailActivity.class, intent).setup();
        RecyclerView list = detail.get().findViewById(R.id.listView);
        // Waits until the detail screen has set its adapter, which only happens after the reply
        // has been handled.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecyclerView.Adapter adapter = list.getAdapter();
        // The test expects the two change-log entries as the last two items, in the order they
        // were sent.
        int count = adapter.getItemCount();

        View dayWorkRow = bind(detail.get(), adapter, count - 2);
        String header = text(dayWorkRow, R.id.tv_time);
        // The pattern accepts the 2nd or 3rd and any hour, so it holds in whatever time zone the
        // epoch seconds are formatted.
        assertTrue(header, header.matches("2024-03-0[23] \\d\\d:00  王五记工"));
        assertEquals("上班：8小时 (1个工)", text(dayWorkRow, R.id.tv_content1));
        assertEquals("加班：2小时 (0.33个工)", text(dayWorkRow, R.id.tv_content2));
        View borrowingRow = bind(detail.get(), adapter, count - 1);
        assertEquals("本次借支：80", text(borrowingRow, R.id.tv_title));
        assertEquals(View.GONE, borrowingRow.findViewById(R.id.tv_content1).getVisibility());
        // This screen is not in the controller field, so it is destroyed here.
        detail.destroy();
    }

    /**
     * Creates and binds a holder outside any layout, under a fresh FrameLayout parent, so a row
     * can be read without scrolling the list.
     */
    private static View bind(android.app.Activity activity, RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new android.widget.FrameLayout(activity), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void amountsAndWorkdaysFollowTheRecordsStandard() {
        // An empty amount and "0.00" both become "-"; any other amount gets two decimals, as in
        // "12.5" to "12.50".
        assertEquals("-", AccountUtil.getAccountAmount(""));
        assertEquals("-", AccountUtil.getAccountAmount("0.00"));
        assertEquals("12.50", AccountUtil.getAccountAmount("12.5"));

        JgjWorkDayRecord record = new JgjWorkDayRecord();
        record.setBill_method(2);
        record.setAm_work_hours("4");
        record.setPm_work_hours("2");
        record.setOvertime_hours("3");
        // no standard of its own: 8 hours make a workday, overtime 6 hours
        assertEquals("0.75个工", AccountUtil.getSalaryWorkTime(record));
        // 3 overtime hours divided by the default 6 gives 0.5.
        assertEquals("0.5个工", AccountUtil.getSalaryOverTime(record));
        JgjWageTemplate byHour = new JgjWageTemplate();
        // With 6 hours to a workday, the same 6 hours now make exactly 1 workday.
        byHour.setWork_hours_to_workday(6);
        // Overtime type 2 means overtime is paid by the hour, so the text shows that in place of a
        // workday count.
        byHour.setOvertime_type(2);
        record.setTpl_info(byHour);
        assertEquals("1个工", AccountUtil.getSalaryWorkTime(record));
        assertEquals("按小时算", AccountUtil.getSalaryOverTime(record));
    }
}
