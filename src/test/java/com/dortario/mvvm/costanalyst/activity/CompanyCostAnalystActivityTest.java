/*
 * Checks the company cost-analysis screen. setUp points the router's stored context at this test's
 * application. The first test loads company totals with two projects and enters select mode. It
 * checks the second project, confirms, and expects the calculation screen to receive a bean
 * holding only that project. The second test confirms with nothing checked and expects no screen
 * to start.
 */
package com.dortario.mvvm.costanalyst.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.costanalyst.bean.CostAnalystBean;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CompanyCostAnalystActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        // ARouter is set up once per JVM and keeps the first test's application; routes started
        // without a context must go through this test's one.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /**
     * Repeats idle plus a 20 ms sleep until the condition holds or 200 rounds have passed.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheCompanyTotalsAndSendsTheCheckedProjectsToTheCalculation() throws Exception {
        // The reply holds the company totals and a group_list of two projects, groups 1 and 2.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"group_id\":\"88\",\"group_name\":\"甲公司\","
                + "\"total_amount\":\"300.00\",\"budget_amount\":\"200.00\",\"expend_amount\":\"120.00\",\"surplus_amount\":\"80.00\","
                + "\"group_list\":[{\"group_id\":\"1\",\"group_name\":\"一号楼\",\"total_amount\":\"100\"},"
                + "{\"group_id\":\"2\",\"group_name\":\"二号楼\",\"total_amount\":\"200\"}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyCostAnalystActivity.class);
        // BEAN carries the class type and BEAN1 the group id; the request must include
        // group_id=88.
        intent.putExtra("BEAN", "company");
        intent.putExtra("BEAN1", "88");
        CompanyCostAnalystActivity activity = Robolectric.buildActivity(CompanyCostAnalystActivity.class, intent).setup().get();
        TextView companyName = activity.findViewById(R.id.tv_company_name);
        // The company name is filled in from the reply, so seeing it means the load has been
        // applied.
        waitFor(() -> "甲公司".contentEquals(companyName.getText()));

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/jgb-finance/company-pc-statistics?"));
        assertTrue(request.getPath(), request.getPath().contains("group_id=88"));
        // The first load asks for page 1.
        assertTrue(request.getPath(), request.getPath().contains("page=1"));
        assertEquals("300.00", ((TextView) activity.findViewById(R.id.tv_total_amount)).getText().toString());
        // The 2 in this label matches the two entries in group_list.
        assertEquals("总合同金额(以下2个项目)：", ((TextView) activity.findViewById(R.id.tv_project_count)).getText().toString());

        TextView right = activity.findViewById(R.id.right_title);
        // The right title switches the screen into select mode and becomes the cancel label.
        right.performClick();
        assertEquals("取消", right.getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Child 1 is the second project, group 2.
        list.getChildAt(1).performClick();
        TextView confirm = activity.findViewById(R.id.tv_confirm);
        // The confirm label counts the checked projects, here 1.
        assertEquals("确定(1)", confirm.getText().toString());

        confirm.performClick();
        Intent started = null;
        // Polls up to 100 looper idles with no sleep, stopping at the first recorded start.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(CostAnalystCalculateActivity.class.getName(), started.getComponent().getClassName());
        // The bean under BEAN keeps the company's group_id, but its group_list holds only the
        // checked project.
        CostAnalystBean sent = (CostAnalystBean) started.getSerializableExtra("BEAN");
        assertEquals("88", sent.getGroup_id());
        assertEquals(1, sent.getGroup_list().size());
        assertEquals("2", sent.getGroup_list().get(0).getGroup_id());
    }

    @Test
    public void confirmingWithNothingCheckedOpensNothing() throws Exception {
        // A single project and no totals, which is enough for the screen to reach select mode.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"group_id\":\"88\",\"group_name\":\"甲公司\","
                + "\"group_list\":[{\"group_id\":\"1\",\"group_name\":\"一号楼\"}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyCostAnalystActivity.class);
        intent.putExtra("BEAN", "company");
        intent.putExtra("BEAN1", "88");
        CompanyCostAnalystActivity activity = Robolectric.buildActivity(CompanyCostAnalystActivity.class, intent).setup().get();
        TextView companyName = activity.findViewById(R.id.tv_company_name);
        waitFor(() -> "甲公司".contentEquals(companyName.getText()));

        // Enters select mode and confirms right away, so the checked count is zero.
        activity.findViewById(R.id.right_title).performClick();
        activity.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A null next intent means confirming started no screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
