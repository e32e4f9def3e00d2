/*
 * Drives the week calendar screen under Robolectric against the rule's MockWebServer. It queues
 * one canned day-record reply and opens the activity with a date, project, group, class type and
 * group name in its intent. It then waits for the list to fill and checks the path and form body
 * of the request and the hour texts drawn in the first row.
 */
package com.dortario.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.joda.time.DateTime;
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
public class WeekCalendarActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<WeekCalendarActivity> controller;

    /**
     * The activity is destroyed after each test so it does not outlive it; the controller is still
     * null when the test fails before building it.
     */
    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree has
     * none; the test uses the result without a null check, so the screen must contain one.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void showsTheDaysRecordsOfTheGroupWithTheirHours() throws Exception {
        // The only queued reply, with morning hours "4", afternoon "3.5" and overtime "0"; the row
        // checks below expect "4小时", "3.5小时" and a hidden overtime text.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[{\"accounts_type\":1,\"bill_type\":2,\"bill_method\":2,"
                + "\"am_work_hours\":\"4\",\"pm_work_hours\":\"3.5\",\"overtime_hours\":\"0\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeekCalendarActivity.class);
        // Midnight on 2026-12-08; the body check expects date=2026-12-08, so only the day part
        // reaches the request.
        intent.putExtra("BEAN", new DateTime(2026, 12, 8, 0, 0));
        intent.putExtra("pid", "15");
        intent.putExtra("group_id", "77");
        intent.putExtra("classType", "team");
        intent.putExtra("group_name", "钢筋班");
        controller = Robolectric.buildActivity(WeekCalendarActivity.class, intent).setup();
        ListView list = findList(controller.get().getWindow().getDecorView());
        // Polls up to 200 times, 20 ms apart (about 4 s), idling the main looper so a reply
        // delivered off the main thread can reach the adapter. It stops as soon as the adapter
        // holds a row; on timeout the later assertions report the failure.
        for (int i = 0; i < 200 && list.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // takeRequest blocks and returns the first request recorded, so the day-record call must
        // be the first request this screen sends.
        RecordedRequest request = server.takeRequest();
        assertEquals("/jgbWorkday/worker-day-record", request.getPath());
        String body = request.getBody().readUtf8();
        // Substring checks, so parameter order and extra parameters do not matter; the whole body
        // is the failure message.
        assertTrue(body, body.contains("date=2026-12-08") && body.contains("group_id=77") && body.contains("pro_id=15"));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("4小时", ((TextView) row.findViewById(R.id.txt_am_record_work)).getText().toString());
        assertEquals("3.5小时", ((TextView) row.findViewById(R.id.txt_pm_record_work)).getText().toString());
        // An overtime of "0" removes the overtime text from layout (GONE), rather than showing
        // "0小时".
        assertEquals(View.GONE, row.findViewById(R.id.txt_overtime_work).getVisibility());
    }
}
