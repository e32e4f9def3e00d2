package com.dortario.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.account.ui.activity.FlowAccountActivity;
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

/** The hour texts of the flow-account screen: its summary and its rows. */
@RunWith(RobolectricTestRunner.class)
public class AccountUtilTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<FlowAccountActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Opens the flow of one project on the given rows and lays the list out. */
    private RecyclerView openFlow(String rows, String workType) throws InterruptedException {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[" + rows + "]"
                + (workType == null ? "" : ",\"work_type\":" + workType) + "}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlowAccountActivity.class);
        intent.putExtra("pro_id", "7407");
        intent.putExtra("group_id", "7408");
        intent.putExtra("role", 1);
        controller = Robolectric.buildActivity(FlowAccountActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        FlowAccountAdapter adapter = (FlowAccountAdapter) list.getAdapter();
        for (int i = 0; i < 200 && adapter.getData().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theSummaryShowsWorkAndOvertimeHoursWithTheirWorkdaysInColourAndARowItsMorningAfternoonAndOvertime() throws Exception {
        RecyclerView list = openFlow("{\"bill_id\":1,\"work_date\":\"20261203\",\"create_time\":\"2026-12-03 08:00:00\","
                        + "\"accounts_type\":1,\"bill_type\":2,\"bill_method\":2,\"am_work_hours\":\"4\",\"pm_work_hours\":\"3.5\","
                        + "\"overtime_hours\":\"2\",\"amounts\":\"300\"}",
                "{\"total\":1,\"working_hours\":\"7.5\",\"manhour\":\"0.94\",\"overtime_hours\":\"2.0\",\"overtime\":\"0.33\",\"amounts\":\"300\"}");

        TextView workTime = controller.get().findViewById(R.id.work_time);
        assertEquals("上班7.5小时(0.94个工)", workTime.getText().toString());
        assertEquals("加班2小时(0.33个工)", ((TextView) controller.get().findViewById(R.id.hour_over)).getText().toString());
        Spanned styled = (Spanned) workTime.getText();
        ForegroundColorSpan[] spans = styled.getSpans(0, styled.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals("7.5", styled.subSequence(styled.getSpanStart(spans[0]), styled.getSpanEnd(spans[0])).toString());

        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("上午：", text(row, R.id.txt_am_hour_record));
        assertEquals("4小时", text(row, R.id.txt_am_record_work));
        assertEquals("下午：", text(row, R.id.txt_pm_hour_record));
        assertEquals("3.5小时", text(row, R.id.txt_pm_record_work));
        assertEquals("2小时", text(row, R.id.txt_overtime_work));
    }

    @Test
    public void aWholeDayRowShowsItsHoursAsWorkAndHidesTheAfternoonAndAZeroOvertime() throws Exception {
        RecyclerView list = openFlow("{\"bill_id\":2,\"work_date\":\"20261204\",\"create_time\":\"2026-12-04 08:00:00\","
                + "\"accounts_type\":1,\"bill_type\":2,\"bill_method\":1,\"all_day_work_hours\":8,\"overtime_hours\":\"0\",\"amounts\":\"300\"},"
                + "{\"bill_id\":3,\"work_date\":\"20261203\",\"create_time\":\"2026-12-03 08:00:00\","
                + "\"accounts_type\":1,\"bill_type\":2,\"bill_method\":2,\"am_work_hours\":\"0\",\"pm_work_hours\":\"4\",\"amounts\":\"150\"}", null);

        View wholeDay = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("上班：", text(wholeDay, R.id.txt_am_hour_record));
        assertEquals("8小时", text(wholeDay, R.id.txt_am_record_work));
        assertEquals(View.GONE, wholeDay.findViewById(R.id.txt_pm_record_work).getVisibility());
        assertEquals(View.GONE, wholeDay.findViewById(R.id.txt_overtime_work).getVisibility());

        View afternoonOnly = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.GONE, afternoonOnly.findViewById(R.id.txt_am_record_work).getVisibility());
        assertEquals("4小时", text(afternoonOnly, R.id.txt_pm_record_work));
        assertEquals(View.GONE, afternoonOnly.findViewById(R.id.txt_overtime_work).getVisibility());
    }
}
