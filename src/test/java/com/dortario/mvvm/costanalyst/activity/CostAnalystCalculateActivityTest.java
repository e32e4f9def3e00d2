/*
 * Checks the cost calculation page for a company. The activity is opened with a bean naming the
 * company and two picked projects, and the mocked backend answers one statistics request. The test
 * then reads that request and the summed amounts off the screen. The single enqueued response goes
 * to the page's first request. The polling loop waits until the total has been written before
 * anything is asserted.
 */
package com.dortario.mvvm.costanalyst.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dortario.mvvm.costanalyst.bean.CostAnalystBean;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CostAnalystCalculateActivityTest {
    /**
     * The rule supplies the mocked backend, and its server field is the MockWebServer that both
     * records requests and serves the queued responses.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    /**
     * Builds a picked project that carries nothing but a group id; these ids are what the request
     * is expected to send as group_ids.
     */
    private static CostAnalystBean project(String id) {
        CostAnalystBean bean = new CostAnalystBean();
        bean.setGroup_id(id);
        return bean;
    }

    @Test
    public void asksForThePickedProjectsAndSumsTheirAmounts() throws Exception {
        // One response is queued. Its second project has an unparsable surplus "x", which the last
        // amount assertion relies on.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"group_list\":["
                + "{\"group_id\":\"1\",\"total_amount\":\"100.5\",\"budget_amount\":\"50\",\"expend_amount\":\"30\",\"surplus_amount\":\"20.5\"},"
                + "{\"group_id\":\"2\",\"total_amount\":\"20\",\"budget_amount\":\"10\",\"expend_amount\":\"5\",\"surplus_amount\":\"x\"}]}}"));
        CostAnalystBean bean = new CostAnalystBean();
        bean.setGroup_name("甲公司");
        bean.setGroup_id("88");
        bean.setClass_type("company");
        List<CostAnalystBean> picked = new ArrayList<>();
        picked.add(project("1"));
        picked.add(project("2"));
        bean.setGroup_list(picked);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CostAnalystCalculateActivity.class);
        // The page gets all of its input through this one extra under the key "BEAN".
        intent.putExtra("BEAN", bean);
        CostAnalystCalculateActivity activity = Robolectric.buildActivity(CostAnalystCalculateActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.tv_total_amount);
        // Runs up to 200 rounds. Each round runs the main looper's queued work, then sleeps 20 ms,
        // giving about four seconds for the reply to land. The loop stops once the total text is
        // non-empty.
        for (int i = 0; i < 200 && total.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Waits at most five seconds. On a timeout takeRequest returns null, and the next line
        // then fails with a NullPointerException.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/jgb-finance/select-group-statistics", request.getPath());
        // The ids 1 and 2 are joined by a comma, which form encoding writes as %2C.
        assertTrue(request.getBody().readUtf8().contains("group_ids=1%2C2"));
        assertEquals("甲公司", ((TextView) activity.findViewById(R.id.tv_company_name)).getText().toString());
        // The total is 100.5 + 20 = 120.5, shown with two decimals.
        assertEquals("120.50", total.getText().toString());
        // Paid sums the expend amounts, 30 + 5 = 35, not the budget amounts 50 + 10.
        assertEquals("35.00", ((TextView) activity.findViewById(R.id.tv_paid)).getText().toString());
        // the second project's surplus does not parse, so only the first one's counts
        assertEquals("20.50", ((TextView) activity.findViewById(R.id.tv_to_pay)).getText().toString());
        // The heading counts the two projects picked in the bean.
        assertEquals("已选择以下2个项目", ((TextView) activity.findViewById(R.id.tv_project_total)).getText().toString());
    }
}
