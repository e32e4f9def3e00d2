/*
 * Tests the project ledger screen and the team payment screen it leads to, with LedgerBackend
 * answering by path prefix. The project screen loads a group reconciliation for the bean's group
 * and class type and lists its one team. The detail screen is then built with that team's bean and
 * loads its payments. Each reply is registered before the activity that asks for it is built, and
 * each wait polls the main looper until a view shows data.
 */
package com.dortario.mvvm.labouraccount.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.labouraccount.bean.LabourAccountBean;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ProjectAccountActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * A new dispatcher per test instance, so replies and recorded requests start empty.
     */
    private final LedgerBackend ledger = new LedgerBackend();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(ledger);
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheProjectLedgerAndATeamsPayments() throws Exception {
        // Registered before the screen is built, because the screen sends this request during
        // setup.
        ledger.replies.put("/jgb-finance/group-pc-reconciliation", "{\"code\":0,\"msg\":\"\",\"result\":{\"group_name\":\"一号楼\","
                + "\"estimate_pay_amount\":\"1000.00\",\"pay_amount\":\"600.00\",\"not_pay_amount\":\"400.00\",\"group_list\":["
                + "{\"group_id\":\"151\",\"class_type\":\"group\",\"group_name\":\"木工班\",\"total_amount\":\"1000.00\",\"pay_amount\":\"600.00\",\"not_pay_amount\":\"400.00\"}]}}");
        LabourAccountBean project = new LabourAccountBean();
        project.setGroup_id("15");
        project.setClass_type("team");
        // Group id 15 and class type team become the query, which is paged at page 1 with size 20.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectAccountActivity.class).putExtra("BEAN", project);
        ProjectAccountActivity activity = Robolectric.buildActivity(ProjectAccountActivity.class, intent).setup().get();
        TextView expected = activity.findViewById(R.id.tv_expected);
        // Waits up to about 4 s for the expected total to be bound.
        waitFor(() -> expected.getText().length() > 0);
        RecordedRequest request = ledger.request("/jgb-finance/group-pc-reconciliation");
        assertEquals("/jgb-finance/group-pc-reconciliation?class_type=team&group_id=15&page=1&pagesize=20", request.getPath());
        // The amount is shown exactly as the reply's string.
        assertEquals("1000.00", expected.getText().toString());

        RecyclerView list = activity.findViewById(R.id.rv_content);
        // UNSPECIFIED measure followed by a fixed 1000x2000 layout, so the rows are created.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // One row for the single team in group_list.
        assertEquals(1, list.getAdapter().getItemCount());

        // The row opens the team's payments with the row's bean, as LabourAccountDetailActivity.start hands it on.
        LabourAccountBean team = new LabourAccountBean();
        team.setGroup_id("151");
        team.setClass_type("group");
        team.setGroup_name("木工班");
        // The detail bean carries the team's id, class type and name, and the name becomes the
        // screen title.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), LabourAccountDetailActivity.class).putExtra("BEAN", team);
        ledger.replies.put("/jgb-finance/reconciliation-detail", "{\"code\":0,\"msg\":\"\",\"result\":{\"expend_list\":["
                + "{\"pay_amount\":\"400.00\",\"pay_time\":\"2026-03-01\"},{\"pay_amount\":\"200.00\",\"pay_time\":\"2026-04-01\"}]}}");
        LabourAccountDetailActivity detailActivity = Robolectric.buildActivity(LabourAccountDetailActivity.class, detail).setup().get();
        RecyclerView payments = detailActivity.findViewById(R.id.rv_content);
        waitFor(() -> payments.getAdapter().getItemCount() > 0);
        RecordedRequest detailRequest = ledger.request("/jgb-finance/reconciliation-detail");
        // Unlike the list requests, the detail query has no paging parameters.
        assertEquals("/jgb-finance/reconciliation-detail?class_type=group&group_id=151", detailRequest.getPath());
        assertEquals("木工班", ((TextView) detailActivity.findViewById(R.id.title)).getText().toString());
        payments.measure(0, 0);
        payments.layout(0, 0, 1000, 2000);
        assertEquals(2, payments.getAdapter().getItemCount());
        // The second row holds the 200.00 payment, so rows keep the reply's order.
        assertTrue(((TextView) payments.getChildAt(1).findViewById(R.id.tv_amount)).getText().toString().contains("200.00"));
    }
}
