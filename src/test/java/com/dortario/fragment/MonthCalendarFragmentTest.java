/*
 * Tests the month calendar pages inside AccountMainActivity against a mock month-total endpoint.
 * Setup clears StrUtil's static tap time and installs a dispatcher that returns totals plus one
 * recorded day, the 1st. Each test opens the activity with project and group extras and a role,
 * and polls the main looper until the month summary fills. It then finds the current month's page
 * by its fragmentPosition argument of 11 and probes grid cells by position, where the 1st sits at
 * its weekday offset. The cases cover the summary text and sent fields, a member refused
 * recording, a recorder opening a day's entry, and later replies clearing or replacing what was
 * shown.
 */
package com.dortario.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortario.activity.account.AccountMainActivity;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MonthCalendarFragmentTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        // the tap guard is static: an earlier test's tap must not swallow this one
        java.lang.reflect.Field guard = com.dortario.util.StrUtil.class.getDeclaredField("lastClickTime");
        guard.setAccessible(true);
        // The target is null because the field is static. Setting it to 0 makes the last tap look
        // long past.
        guard.setLong(null, 0L);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes any query string, so this suffix match relies on the fields
                // travelling in the body, as the body check in the first test shows.
                if (request.getPath().endsWith("/jgbWorkday/worker-month-total")) {
                    // The totals give a 350.00 wage, 8 hours as 1 work unit, and 2 overtime hours
                    // as 0.5 units. The list marks only day 1 as recorded.
                    return new MockResponse().setBody("{\"state\":1,\"values\":{\"b_total\":{\"total\":\"350.00\",\"working_hours\":\"8\","
                            + "\"manhour\":\"1\",\"overtime_hours\":\"2\",\"overtime\":\"0.5\"},"
                            + "\"list\":[{\"date\":1,\"is_record\":1,\"working_hours\":\"8\",\"manhour\":\"1\"}]}}");
                }
                // Any other call gets a 404, so only the month-total request returns data.
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    /**
     * Scans the attached fragments for the page whose fragmentPosition argument is 11. The test
     * fails with an AssertionError if no such page is attached.
     */
    private MonthCalendarFragment currentMonthPage(AccountMainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("fragmentPosition") == 11) {
                return (MonthCalendarFragment) fragment;
            }
        }
        throw new AssertionError("the current month page is not attached");
    }

    @Test
    public void theCurrentMonthShowsItsTotalsAndTheRecordedDayAndAMemberCannotRecord() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountMainActivity.class);
        intent.putExtra("pid", "5");
        intent.putExtra("group_id", "7");
        intent.putExtra("classType", "laborGroup");
        intent.putExtra("pro_name", "一号楼");
        // With role 3, tapping an empty day later yields the "你没有记工权限" toast. The next test uses
        // role 2 and reaches the entry screen instead.
        intent.putExtra("role", 3);
        AccountMainActivity activity = Robolectric.buildActivity(AccountMainActivity.class, intent).setup().get();
        TextView statistics = activity.findViewById(R.id.tv_month_statistics);
        // Polls up to 200 rounds of 20 ms until the reply has filled the summary text.
        for (int i = 0; i < 200 && statistics.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle pass runs any work still queued after the summary is set, before the grid
        // cells are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The three totals are joined on separate lines. For example, 2 overtime hours and 0.5
        // units become "加班：2小时（0.5个工）".
        assertEquals("本月工钱：350.00元\n上班：8小时（1个工）\n加班：2小时（0.5个工）", statistics.getText().toString());
        // takeRequest without a timeout blocks until a request exists; the filled summary already
        // shows that one arrived.
        RecordedRequest request = server.takeRequest();
        String body = request.getBody().readUtf8();
        // The pid extra 5 is sent as pro_id, and classType is sent as class_type.
        assertTrue(body, body.contains("group_id=7") && body.contains("class_type=laborGroup") && body.contains("pro_id=5"));

        DateTime first = new DateTime().withDayOfMonth(1);
        // Joda's getDayOfWeek runs from 1 (Monday) to 7 (Sunday), so % 7 turns Sunday into 0 and
        // gives the 1st's cell in a Sunday-first row. For a month starting on a Wednesday this is
        // 3, so position 3 holds day 1.
        int dayOne = first.getDayOfWeek() % 7;
        GridView grid = currentMonthPage(activity).getView().findViewById(R.id.gridView);
        assertEquals(7, grid.getNumColumns());
        // Every adapter item has a child view laid out, so no day cell is left unbuilt.
        assertEquals("the pager holds every day of the month", grid.getAdapter().getCount(), grid.getChildCount());
        // A throwaway parent lets getView inflate standalone cells; they are separate from the
        // grid's own children but carry the same bound data and listeners.
        FrameLayout parent = new FrameLayout(activity);
        View recorded = grid.getAdapter().getView(dayOne, null, parent);
        assertEquals("1", ((TextView) recorded.findViewById(R.id.txt_date)).getText().toString());
        // The recorded 1st hides its lunar label. The unrecorded 2nd, checked next, shows it.
        assertEquals(View.GONE, recorded.findViewById(R.id.txt_lunar_calendar).getVisibility());
        View empty = grid.getAdapter().getView(dayOne + 1, null, parent);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txt_lunar_calendar).getVisibility());

        // The click runs the listener the adapter set on the cell, and the role decides its
        // outcome.
        empty.performClick();
        assertEquals("你没有记工权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecorderTappingADayWithoutRecordOpensTheEntryForThatDay() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountMainActivity.class);
        intent.putExtra("pid", "5");
        intent.putExtra("group_id", "7");
        intent.putExtra("classType", "laborGroup");
        // Role 2 is allowed to record, so the tap below opens the entry screen instead of the
        // no-permission toast.
        intent.putExtra("role", 2);
        AccountMainActivity activity = Robolectric.buildActivity(AccountMainActivity.class, intent).setup().get();
        TextView statistics = activity.findViewById(R.id.tv_month_statistics);
        for (int i = 0; i < 200 && statistics.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();

        DateTime first = new DateTime().withDayOfMonth(1);
        GridView grid = currentMonthPage(activity).getView().findViewById(R.id.gridView);
        // Position dayOne + 1 is the 2nd of the month, which has no record.
        grid.getAdapter().getView(first.getDayOfWeek() % 7 + 1, null, new FrameLayout(activity)).performClick();

        Intent entry = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.dortario.account.ui.activity.AccountActivity.class.getName(), entry.getComponent().getClassName());
        // The tapped date travels under the "BEAN" extra. Comparing local dates ignores time of
        // day, so the 2nd matches first.plusDays(1).
        assertEquals(first.plusDays(1).toLocalDate(), ((DateTime) entry.getSerializableExtra("BEAN")).toLocalDate());
    }

    @Test
    public void aLaterReplyWithoutRecordsOrTotalsClearsTheShownDaysAndAllowsTheNextRefresh() throws Exception {
        DateTime now = new DateTime();
        // The field is the year followed by getStringDay of the month, so only current-month
        // requests are recognized.
        String thisMonth = "date=" + now.getYear() + com.dortario.util.DateUtil.getStringDay(now.getMonthOfYear());
        java.util.concurrent.atomic.AtomicInteger replies = new java.util.concurrent.atomic.AtomicInteger();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Current-month requests take reply numbers 1, 2 and 3 in turn. Requests for other
                // months always get the first body and leave the counter alone.
                int reply = request.getBody().readUtf8().contains(thisMonth) ? replies.incrementAndGet() : 1;
                if (reply == 1) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":{\"b_total\":{\"total\":\"350.00\",\"working_hours\":\"8\","
                            + "\"manhour\":\"1\",\"overtime_hours\":\"2\",\"overtime\":\"0.5\"},"
                            + "\"list\":[{\"date\":1,\"is_record\":1,\"working_hours\":\"8\",\"manhour\":\"1\"}]}}");
                }
                // the second reply has neither records nor totals, the third has totals only
                return new MockResponse().setBody(reply == 2 ? "{\"state\":1,\"values\":{\"list\":[]}}"
                        : "{\"state\":1,\"values\":{\"b_total\":{\"total\":\"9.00\",\"working_hours\":\"0\","
                        + "\"manhour\":\"0\",\"overtime_hours\":\"0\",\"overtime\":\"0\"},\"list\":[]}}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountMainActivity.class);
        intent.putExtra("pid", "5");
        intent.putExtra("group_id", "7");
        intent.putExtra("classType", "laborGroup");
        intent.putExtra("role", 2);
        AccountMainActivity activity = Robolectric.buildActivity(AccountMainActivity.class, intent).setup().get();
        TextView statistics = activity.findViewById(R.id.tv_month_statistics);
        // The page is looked up once, and the same fragment instance is refreshed twice below.
        MonthCalendarFragment page = currentMonthPage(activity);
        GridView grid = page.getView().findViewById(R.id.gridView);
        int dayOne = now.withDayOfMonth(1).getDayOfWeek() % 7;
        // Waits until day 1's lunar label is hidden, meaning the first reply's record has been
        // drawn.
        for (int i = 0; i < 200 && lunarOf(grid, dayOne) != View.GONE; i++) {
            settle(grid);
        }
        assertEquals(View.GONE, lunarOf(grid, dayOne));

        // The second current-month request returns an empty list and no b_total.
        page.refreshData();
        for (int i = 0; i < 200 && lunarOf(grid, dayOne) != View.VISIBLE; i++) {
            settle(grid);
        }
        // Exactly two current-month replies have been served, so the change that follows comes
        // from the empty reply.
        assertEquals(2, replies.get());
        assertEquals("the day recorded before is shown empty", View.VISIBLE, lunarOf(grid, dayOne));

        // The third reply carries totals only. The summary switching to 9.00 shows that the
        // totals-less reply did not stop this refresh.
        page.refreshData();
        for (int i = 0; i < 200 && !statistics.getText().toString().contains("9.00"); i++) {
            settle(grid);
        }
        assertEquals(3, replies.get());
        assertTrue(statistics.getText().toString(), statistics.getText().toString().contains("本月工钱：9.00元"));
    }

    private static int lunarOf(GridView grid, int position) {
        // Reads the grid's own laid-out child, unlike getView, which builds new cells. It is only
        // current after settle() has re-laid the grid.
        return grid.getChildAt(position).findViewById(R.id.txt_lunar_calendar).getVisibility();
    }

    /**
     * Idles twice around a short sleep, then forces a layout pass so the grid's children reflect
     * the latest adapter data.
     */
    private static void settle(GridView grid) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        // Re-measures at the grid's current size and re-lays it in place, so its children are
        // rebound without changing its bounds.
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
    }
}
