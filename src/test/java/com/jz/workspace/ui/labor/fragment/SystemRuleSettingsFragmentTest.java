/*
 * Tests the approval reminder settings on the second page of the rule settings screen. A
 * hand-written dispatcher adds every request to requests and answers the token call and a GET of
 * the notice settings with two rules. Anything else gets a success body whose data is null, which
 * lets the PUT save complete. The first test reads the shown rules and the PUT body; the second
 * stalls the GET and checks that a save still sends what was entered.
 */
package com.jz.workspace.ui.labor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.constance.WorkSpaceConstance;
import com.jz.workspace.ui.labor.activity.LabourBusinessRuleSettingsActivity;
import com.torlanex.workspaceimpl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * The system rule tab (second tab of the rule settings screen) shows the approval reminder rules:
 * a fixed time stored as seconds since midnight and an overtime reminder with its unit.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemRuleSettingsFragmentTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Copy-on-write because the dispatcher adds from the mock server's threads while the test
     * thread iterates in findPut and the wait conditions.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                MockResponse json = new MockResponse().setHeader("Content-Type", "application/json");
                if (path.contains("get-jgb-token-for-golang")) {
                    return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t\",\"eid\":\"e79\",\"permissions\":{}}}");
                }
                // Only GET returns the rules; a PUT to the same path falls through to the
                // null-data success reply.
                if (path.contains("/approval/notice/setting") && "GET".equals(request.getMethod())) {
                    // Rule type 1 with value 34200 is 34200 / 3600 = 9.5 hours after midnight,
                    // shown as 09:30; rule type 3 with value 2 is the overtime reminder, shown as
                    // 2 with the unit 小时.
                    return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"time_exchange_rule\":{\"hours\":8,\"days\":1},"
                            + "\"notice_rule\":{\"status\":1,\"rules\":[{\"status\":1,\"type\":1,\"value\":34200},"
                            + "{\"status\":1,\"type\":3,\"value\":2}]}}}");
                }
                return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":null}");
            }
        });
    }

    private interface Condition {
        boolean met();
    }

    /**
     * Polls up to 200 rounds of idle plus 20 ms sleep, then idles once more so work posted as the
     * condition turned true has run.
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.met(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null until the pager has added the system fragment.
     */
    private static View systemView(LabourBusinessRuleSettingsActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SystemRuleSettingsFragment) return fragment.getView();
        }
        return null;
    }

    @Test
    public void showsTheReminderRulesAndSavesThem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabourBusinessRuleSettingsActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "3303");
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "company");
        LabourBusinessRuleSettingsActivity activity =
                Robolectric.buildActivity(LabourBusinessRuleSettingsActivity.class, intent).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        // Index 1 is the second page.
        pager.setCurrentItem(1, false);
        // 09:30 appears only once the GET reply is applied, so the assertions that follow see
        // loaded values.
        waitFor(() -> {
            View view = systemView(activity);
            return view != null && "09:30".contentEquals(((TextView) view.findViewById(R.id.tv_start_time)).getText());
        });
        View view = systemView(activity);
        assertNotNull(view);
        assertEquals("09:30", ((TextView) view.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("小时", ((TextView) view.findViewById(R.id.tv_time_unit)).getText().toString());
        assertEquals("2", ((TextView) view.findViewById(R.id.et_overtime)).getText().toString());
        assertTrue(((CompoundButton) view.findViewById(R.id.layout_title_time_remind).findViewById(R.id.sw)).isChecked());
        assertTrue(((CompoundButton) view.findViewById(R.id.rb_day_notify)).isChecked());

        // Saving without edits must send the loaded rules back in the PUT.
        view.findViewById(R.id.btn_update).performClick();
        waitFor(() -> findPut() != null);

        RecordedRequest put = findPut();
        assertNotNull(put);
        // The path carries e79, the same value as eid in the token reply.
        assertTrue(put.getPath().contains("/service/approval/enterprise/e79/approval/notice/setting"));
        String body = put.getBody().readUtf8();
        assertTrue(body, body.contains("\"value\":34200"));
        assertTrue(body, body.contains("\"type\":3"));
        // every day and working days are one choice of the radio group
        view.findViewById(R.id.rb_working_notify).performClick();
        assertTrue(!((CompoundButton) view.findViewById(R.id.rb_day_notify)).isChecked());
    }

    /**
     * Returns the first PUT recorded; setUp installs a new dispatcher for each test, so only this
     * test's requests are seen.
     */
    private RecordedRequest findPut() {
        for (RecordedRequest request : requests) {
            if ("PUT".equals(request.getMethod())) return request;
        }
        return null;
    }

    @Test
    public void savingBeforeTheRulesArriveSendsTheEnteredRules() throws Exception {
        // the rules never arrive
        Dispatcher loaded = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse reply = loaded.dispatch(request);
                return "GET".equals(request.getMethod()) && request.getPath().contains("/approval/notice/setting")
                        ? reply.setSocketPolicy(SocketPolicy.NO_RESPONSE) : reply;
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabourBusinessRuleSettingsActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "3303");
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "company");
        LabourBusinessRuleSettingsActivity activity =
                Robolectric.buildActivity(LabourBusinessRuleSettingsActivity.class, intent).setup().get();
        ((ViewPager2) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // Waits until the stalled GET has been sent, so the edits below happen while the load is
        // outstanding.
        waitFor(() -> systemView(activity) != null && requests.stream().anyMatch(r -> r.getPath().contains("/approval/notice/setting")));
        View view = systemView(activity);
        ((EditText) view.findViewById(R.id.et_time_change_hours)).setText("10");
        ((EditText) view.findViewById(R.id.et_time_change_day)).setText("1");
        view.findViewById(R.id.btn_update).performClick();
        waitFor(() -> findPut() != null);

        RecordedRequest put = findPut();
        assertNotNull(put);
        String body = put.getBody().readUtf8();
        // The entered 10 is sent as 10.0, so hours are serialized as a decimal number; notice_rule
        // must be present even though no rules were loaded.
        assertTrue(body, body.contains("\"hours\":10.0") && body.contains("\"notice_rule\""));
    }
}
