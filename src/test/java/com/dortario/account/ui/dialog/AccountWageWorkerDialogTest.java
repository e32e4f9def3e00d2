/*
 * Drives the wage-standard dialog inside a Robolectric activity, with a mock HTTP server behind
 * it. open() builds a group with project 5 and group 7 and shows the dialog for record 301. Every
 * template the dialog hands back is collected into selected. One test fills in the workday amount
 * and confirms, then pumps the main looper until the dialog closes and checks the save request and
 * the templates returned. The other test checks that hourly overtime without a workday amount is
 * refused before any request is made.
 */
package com.dortario.account.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dortario.common.JgjWageTemplate;
import com.dortario.common.LaborGroupInfo;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AccountWageWorkerDialogTest {
    /**
     * Rule supplying the mock server whose queued responses and recorded requests the tests check.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Filled by the dialog's callback through selected::add; it stays empty when the dialog
     * refuses to save.
     */
    private final List<JgjWageTemplate> selected = new ArrayList<>();

    private AccountWageWorkerDialog open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LaborGroupInfo group = new LaborGroupInfo();
        group.setPro_id("5");
        group.setGroup_id(7);
        // The null and 1 arguments are passed as they stand. "9" is expected back as uid=9 in the
        // save request, and selected::add receives each template the dialog reports.
        AccountWageWorkerDialog dialog = new AccountWageWorkerDialog(activity, group, null, 1, "9", selected::add);
        dialog.setRecord_id("301");
        dialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return dialog;
    }

    @Test
    public void savesTheStandardForTheRecordAndClosesWithTheServersTemplate() throws Exception {
        // Queued before the dialog opens, so the first request the dialog sends gets this reply.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[{\"work_hours_to_workday\":8,\"work_money_to_workday\":300}]}"));
        AccountWageWorkerDialog dialog = open();
        // without a template the default standard is shown
        assertEquals("上班8小时算1个工", ((TextView) dialog.getContentView().findViewById(R.id.tv_work_hours_to_workday_left)).getText().toString());
        assertEquals("加班6小时算1个工", ((TextView) dialog.getContentView().findViewById(R.id.tv_overtime_hours_to_workday_left)).getText().toString());

        ((EditText) dialog.getContentView().findViewById(R.id.ed_work_money_to_workday)).setText("300");
        dialog.getContentView().findViewById(R.id.btn_confirm).performClick();
        // Saving is asynchronous, so the looper is idled in 20 ms steps until the dialog dismisses
        // itself. There are up to 200 rounds, about 4 s, and the loop ends quietly if the dialog
        // never closes.
        for (int i = 0; i < 200 && dialog.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().endsWith("jgbWorkday/set-workday-tpl"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("bill_id=301") && body.contains("group_id=7") && body.contains("uid=9"));
        // The server returned one template yet two arrive, so the callback ran twice for a single
        // save; both carry the server's 300.
        assertEquals(2, selected.size());
        assertEquals(300d, selected.get(0).getWork_money_to_workday(), 0d);
        assertEquals(300d, selected.get(1).getWork_money_to_workday(), 0d);
    }

    @Test
    public void hourlyOvertimeNeedsTheWorkdayAmountBeforeSaving() {
        AccountWageWorkerDialog dialog = open();
        ((RadioGroup) dialog.getContentView().findViewById(R.id.rg_account_type)).check(R.id.rb_hour);

        dialog.getContentView().findViewById(R.id.btn_confirm).performClick();

        assertEquals("加班工资按小时算时，需要填写每个工多少钱", ShadowToast.getTextOfLatestToast());
        assertTrue(selected.isEmpty());
        assertTrue(dialog.isShowing());
        // No request reached the server, so the missing amount is caught before any network call.
        assertEquals(0, server.getRequestCount());
    }
}
