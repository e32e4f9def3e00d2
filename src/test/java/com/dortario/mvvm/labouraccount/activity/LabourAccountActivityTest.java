/*
 * Tests the company ledger screen and its calculate screen against LedgerBackend, which answers by
 * path prefix and records requests. open loads the reconciliation for company group 40 and checks
 * the query and the project count. One test checks both projects and confirms, then builds the
 * calculate screen with the bean it would receive and checks the group_ids form and the totals.
 * The other test confirms with nothing checked and expects a toast. setUp saves company info in
 * GlobalVariable and tearDown resets it.
 */
package com.dortario.mvvm.labouraccount.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.labouraccount.bean.LabourAccountBean;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LabourAccountActivityTest {
    /**
     * Two projects shared by both replies. The calculate screen's reply carries only this list,
     * and its expected total of 300.5 equals 100.5 plus 200 from these rows.
     */
    private static final String PROJECTS = "[{\"group_id\":\"41\",\"class_type\":\"team\",\"group_name\":\"一号楼\",\"total_amount\":\"100\","
            + "\"estimate_pay_amount\":\"100.5\",\"pay_amount\":\"50\",\"not_pay_amount\":\"50.5\"},"
            + "{\"group_id\":\"42\",\"class_type\":\"team\",\"group_name\":\"二号楼\",\"total_amount\":\"200\","
            + "\"estimate_pay_amount\":\"200\",\"pay_amount\":\"150\",\"not_pay_amount\":\"50\"}]";
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * A fresh dispatcher for each test, since JUnit creates a new instance per test method.
     */
    private final LedgerBackend ledger = new LedgerBackend();
    private org.robolectric.android.controller.ActivityController<LabourAccountActivity> controller;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(ledger);
        // Company group 40 matches the BEAN1 extra that open passes.
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("40");
        info.setClass_type("company");
        GlobalVariable.saveProjectCompanyInfo(info);
    }

    @After
    public void tearDown() throws Exception {
        // a screen left open would go on answering requests meant for the next test
        if (controller != null) controller.pause().stop().destroy();
        // GlobalVariable is static, so the saved company info is cleared before the next test.
        GlobalVariable.reset();
    }

    /**
     * Up to 200 polls of 20 ms, about 4 s, idling the main looper each time.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * A bean with only a group id, enough for the calculate screen to build its group_ids field.
     */
    private static LabourAccountBean project(String groupId) {
        LabourAccountBean bean = new LabourAccountBean();
        bean.setGroup_id(groupId);
        return bean;
    }

    private LabourAccountActivity open() throws Exception {
        // The reply is registered before the activity is built, because the load starts during
        // setup.
        ledger.replies.put("/jgb-finance/company-pc-reconciliation", "{\"code\":0,\"msg\":\"\",\"result\":{\"group_name\":\"建工集团\","
                + "\"estimate_pay_amount\":\"300.5\",\"pay_amount\":\"200\",\"not_pay_amount\":\"100.5\",\"group_list\":" + PROJECTS + "}}");
        // BEAN and BEAN1 become class_type and group_id in the query checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabourAccountActivity.class)
                .putExtra("BEAN", "company").putExtra("BEAN1", "40");
        controller = Robolectric.buildActivity(LabourAccountActivity.class, intent).setup();
        LabourAccountActivity activity = controller.get();
        TextView companyName = activity.findViewById(R.id.tv_company_name);
        // The company name is filled only when the reply is bound, so it marks the end of the
        // load.
        waitFor(() -> companyName.getText().length() > 0);
        RecordedRequest request = ledger.request("/jgb-finance/company-pc-reconciliation");
        assertEquals("/jgb-finance/company-pc-reconciliation?class_type=company&group_id=40&page=1&pagesize=20", request.getPath());
        // The count text reflects the two projects in group_list.
        assertEquals("(以下2个项目)", ((TextView) activity.findViewById(R.id.tv_project_count)).getText().toString());
        return activity;
    }

    @Test
    public void addsUpTheCheckedProjectsOnTheCalculateScreen() throws Exception {
        LabourAccountActivity activity = open();
        // The right title button puts the screen into selection mode, where row taps toggle checks
        // and confirm shows how many are checked.
        activity.findViewById(com.torlanex.workerimpl.R.id.right_title).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // measure(0, 0) means UNSPECIFIED for both dimensions, so rows are measured without a
        // limit and then placed in a 1000x2000 box.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        TextView confirm = activity.findViewById(R.id.tv_confirm);
        // Two row taps check both projects, so the confirm label shows 2.
        assertEquals("确定(2)", confirm.getText().toString());
        confirm.performClick();

        // The checked projects go on to the calculate screen, as LabourAccountCalculateActivity.start hands them on.
        LabourAccountBean checked = new LabourAccountBean();
        checked.setGroup_name("建工集团");
        checked.setGroup_list(new java.util.ArrayList<>(java.util.Arrays.asList(project("41"), project("42"))));
        // The calculate screen is built by hand with the bean the first screen would pass; only
        // the two ids and the company name are needed here.
        Intent calculate = new Intent(RuntimeEnvironment.getApplication(), LabourAccountCalculateActivity.class).putExtra("BEAN", checked);
        ledger.replies.put("/jgb-finance/select-group-reconciliation", "{\"code\":0,\"msg\":\"\",\"result\":{\"group_list\":" + PROJECTS + "}}");
        LabourAccountCalculateActivity calculateActivity = Robolectric.buildActivity(LabourAccountCalculateActivity.class, calculate).setup().get();
        TextView total = calculateActivity.findViewById(R.id.tv_project_total);
        waitFor(() -> total.getText().length() > 0);
        RecordedRequest request = ledger.request("/jgb-finance/select-group-reconciliation");
        assertEquals("/jgb-finance/select-group-reconciliation", request.getPath());
        String body = request.getBody().readUtf8();
        // The ids are joined with a comma, which appears as %2C in the URL-encoded form.
        assertTrue(body, body.contains("group_ids=41%2C42"));
        assertEquals("已选择以下2个项目", total.getText().toString());
        assertTrue(((TextView) calculateActivity.findViewById(R.id.tv_expected)).getText().toString().startsWith("300.5"));
        assertEquals("建工集团", ((TextView) calculateActivity.findViewById(R.id.tv_company_name)).getText().toString());
    }

    @Test
    public void confirmingWithNothingCheckedAsksForAProject() throws Exception {
        LabourAccountActivity activity = open();
        activity.findViewById(com.torlanex.workerimpl.R.id.right_title).performClick();
        activity.findViewById(R.id.tv_confirm).performClick();
        // With no row checked, confirm shows a toast instead of moving on.
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
    }
}
