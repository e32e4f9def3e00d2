/*
 * Checks that CompanyTeamListSignManagerActivity, launched through its static start with "team"
 * and group "88", shows day, week and month tabs, and that each tab asks the server for its
 * totals. The dispatcher answers every team-sign-statistics-top request with fixed totals and
 * records its URL. Every other request gets an empty result list. The test polls until three
 * totals requests have arrived, then inspects their query parameters.
 */
package com.dortario.mvvm.statistics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CompanyTeamListSignManagerActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Appended from the server's dispatcher thread while the test thread reads it, hence a
     * CopyOnWriteArrayList.
     */
    private final List<HttpUrl> totals = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // startsWith is used because getPath includes the query string.
                if (request.getPath().startsWith("/sign/team-sign-statistics-top")) {
                    totals.add(request.getRequestUrl());
                    return new MockResponse().setBody("{\"code\":0,\"result\":{\"total_count\":3,\"sign_count\":2,\"not_sign\":1}}");
                }
                return new MockResponse().setBody("{\"code\":0,\"result\":[]}");
            }
        });
    }

    @Test
    public void showsDayWeekAndMonthTabsOfTheProject() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start fires its intent from a plain host activity; the captured intent is then used to
        // build the activity, so the test uses the extras that start puts in.
        CompanyTeamListSignManagerActivity.start(caller, "team", "88");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CompanyTeamListSignManagerActivity activity = Robolectric.buildActivity(CompanyTeamListSignManagerActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("日统计", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("月统计", pager.getAdapter().getPageTitle(2).toString());

        // Up to 200 rounds of idling the main looper and sleeping 20 ms, stopping once three
        // totals requests are recorded.
        for (int i = 0; i < 200 && totals.size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(3, totals.size());
        // Today's date is formatted in the default time zone, so it must match the date the
        // activity computes when it builds its requests.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        boolean dayTab = false;
        for (HttpUrl url : totals) {
            assertEquals("88", url.queryParameter("group_id"));
            // At least one request must run from today to today, which is taken as the day tab's
            // request. The other two are checked only for group_id.
            dayTab |= today.equals(url.queryParameter("start_time")) && today.equals(url.queryParameter("end_time"));
        }
        assertTrue(totals.toString(), dayTab);
    }
}
