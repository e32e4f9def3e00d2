/*
 * Drives the plan schedule screen against a scripted backend. The dispatcher answers each
 * calendarStat request with two days of the current month, the first and today, and answers every
 * other request with one plan whose id is "3". The test waits for the list to fill and checks the
 * schedule request and the month title. It then taps the plan and waits for the month view to mark
 * the returned days, and only at the end checks the detail intent that the tap started.
 */
package com.dortario.mvvm.plan_schedule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PlanScheduleActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void showsTodaysPlansAndOpensOneByItsId() throws Exception {
        // The same pattern is used for the request check, so a day such as yyyy-MM-15 gives
        // firstOfMonth yyyy-MM-01: the first eight characters, "yyyy-MM-", are kept and "01" is
        // appended.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String firstOfMonth = today.substring(0, 8) + "01";
        // The server's dispatch thread fills this list and the test thread reads it, hence the
        // synchronized wrapper.
        java.util.List<String> statPaths = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("calendarStat")) {
                    statPaths.add(request.getPath());
                    // When today is the first, both entries name the same day.
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[\"" + firstOfMonth + "\",\"" + today + "\"]}");
                }
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[{\"id\":\"3\",\"content\":\"浇筑二层楼板\",\"time\":\"09:00\"}]}");
            }
        });
        PlanScheduleActivity activity = Robolectric.buildActivity(PlanScheduleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlanScheduleActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_list);
        // Polls at most 200 times, about four seconds of sleeps, running queued main-thread work
        // each round until the adapter holds a row; on timeout it falls through and the asserts
        // below report it.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        Date now = new Date();
        // The two startup requests can arrive in either order, so one calendarStat request is
        // skipped to reach the schedule list request.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        if (request.getPath().contains("calendarStat")) {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        }
        assertTrue(request.getPath(), request.getPath().startsWith("/jgb/get-schedule-list?"));
        assertTrue(request.getPath(), request.getPath().contains("date=" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now)));
        assertTrue(request.getPath(), request.getPath().contains("page=1"));
        assertEquals(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(now),
                ((TextView) activity.findViewById(R.id.title)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the plan list has room under the month", list.getHeight() > 0);
        // A fixed 1080 by 1920 layout makes the list create the child views that getChildAt reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("浇筑二层楼板", ((TextView) list.getChildAt(0).findViewById(R.id.tv_plan_schedule_content)).getText().toString());
        // The intent this tap starts is read only at the end, after the month checks.
        list.getChildAt(0).performClick();

        // the month shown asks for the days that hold plans, and the month view marks them
        for (int i = 0; i < 200 && statPaths.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(statPaths), statPaths.get(0).contains("start_date=" + firstOfMonth));
        RecyclerView month = activity.findViewById(R.id.month_view);
        int marked = 0;
        // the days' reply is handled on the main thread after its request was seen
        for (int tries = 0; tries < 200 && marked == 0; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            RecyclerView.Adapter days = month.getAdapter();
            for (int i = 0; i < days.getItemCount(); i++) {
                // Each day is bound into a fresh holder rather than read from laid-out children,
                // so every position is checked; a day counts as marked when its bottom compound
                // drawable, index 3 in left, top, right, bottom order, is set.
                RecyclerView.ViewHolder holder = days.createViewHolder(month, 0);
                days.bindViewHolder(holder, i);
                if (((TextView) holder.itemView).getCompoundDrawables()[3] != null) marked++;
            }
        }
        // Two distinct days give two marks; when today is the first, both answers name one day and
        // only one is marked.
        assertEquals(today.equals(firstOfMonth) ? 1 : 2, marked);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScheduleDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("key_schedule_id"));
    }
}
