/*
 * Drives the account activation form in Robolectric and checks what it posts to
 * /company-activite/apply on a MockWebServer taken from the MockBackend rule. Each test calls
 * open() to build the activity, passing a UserStatusBean under "userBean" when the form should be
 * prefilled. It then fills or reads the fields and either calls submit() or clicks commit
 * directly. submit() queues a success reply, clicks the button, captures the request and pumps the
 * main looper until the activity finishes. The shared controller field lets tearDown destroy
 * whatever the last open() built.
 */
package com.dortario.mvvm.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dortario.mvvm.login.bean.UserStatusBean;
import com.jz.basic.network.MockBackend;
import com.torlanex.userimpl.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AccountActivationApplyActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    /**
     * Read from the rule when the test instance is built, so every test talks to the same
     * MockWebServer object the rule exposes.
     */
    private final MockWebServer server = backend.server;
    private ActivityController<AccountActivationApplyActivity> controller;

    @After
    public void tearDown() throws Exception {
        // Stays null when buildActivity or setup threw, since the assignment in open() only
        // happens after setup returns.
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * A null bean leaves the "userBean" extra absent, which the first and third tests use to get
     * an empty form.
     */
    private AccountActivationApplyActivity open(UserStatusBean userBean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountActivationApplyActivity.class);
        if (userBean != null) {
            intent.putExtra("userBean", userBean);
        }
        // setup() runs create, start, resume and visible, so the views exist before the test
        // touches them.
        controller = Robolectric.buildActivity(AccountActivationApplyActivity.class, intent).setup();
        return controller.get();
    }

    private String submit(AccountActivationApplyActivity activity) throws Exception {
        // The reply must be queued before the click, because the request leaves as soon as the
        // button is clicked; code 0 is the answer the tests expect to close the screen.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":0,\"msg\":\"success\",\"data\":null}"));
        activity.findViewById(R.id.btn_commit).performClick();
        // Returns null if nothing arrives within 5 seconds, and the following getPath() call then
        // fails the test with a NullPointerException.
        RecordedRequest apply = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/company-activite/apply", apply.getPath());
        // The reply is handled off the test thread, so the loop alternates draining the main
        // looper and sleeping, up to 200 × 20 ms, about 4 s. It stops early once the activity is
        // finishing, and it does not fail on timeout; callers assert isFinishing themselves.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The form body is percent-encoded, so it is decoded first so the assertions can match the
        // Chinese values as plain text.
        return URLDecoder.decode(apply.getBody().readUtf8(), "UTF-8");
    }

    @Test
    public void sendsTheFilledFormWithThePickedPeopleCount() throws Exception {
        AccountActivationApplyActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.et_name)).setText("李四");
        ((EditText) activity.findViewById(R.id.et_enterprise_name)).setText("某建筑公司");
        ((EditText) activity.findViewById(R.id.et_enterprise_city)).setText("湖北 | 武汉");
        // Clicking tag "1" and then tag "3" checks that a later pick replaces an earlier one, even
        // though the buttons are not in a single row.
        RadioGroup peopleNum = activity.findViewById(R.id.rg_people_num);
        ((RadioButton) peopleNum.findViewWithTag("1")).performClick();
        ((RadioButton) peopleNum.findViewWithTag("3")).performClick();
        // The buttons sit in rows, yet only one stays checked.
        assertFalse(((RadioButton) peopleNum.findViewWithTag("1")).isChecked());

        String body = submit(activity);

        assertTrue(body, body.contains("username=李四"));
        assertTrue(body, body.contains("company_name=某建筑公司"));
        // 3 is the tag of the last button clicked, so the tag value itself is what is sent as
        // staff_scope.
        assertTrue(body, body.contains("staff_scope=3"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReapplyStartsFromTheEarlierFormAndItsPeopleCount() throws Exception {
        UserStatusBean earlier = new UserStatusBean();
        earlier.setUsername("李四");
        earlier.setCompanyName("某建筑公司");
        earlier.setAddr("湖北 | 武汉");
        // staffScope 4 must come back checked on the button tagged "4", with no click by the test.
        earlier.setStaffScope(4);
        AccountActivationApplyActivity activity = open(earlier);
        RadioGroup peopleNum = activity.findViewById(R.id.rg_people_num);
        assertTrue(((RadioButton) peopleNum.findViewWithTag("4")).isChecked());

        String body = submit(activity);

        // The prefilled choice is sent unchanged.
        assertTrue(body, body.contains("staff_scope=4"));
    }

    @Test
    public void withoutAPeopleCountNothingIsSent() throws Exception {
        // Every text field is filled but no people count is picked, so that choice alone is what
        // blocks the send.
        AccountActivationApplyActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.et_name)).setText("李四");
        ((EditText) activity.findViewById(R.id.et_enterprise_name)).setText("某建筑公司");
        ((EditText) activity.findViewById(R.id.et_enterprise_city)).setText("湖北 | 武汉");

        activity.findViewById(R.id.btn_commit).performClick();
        // One idle pass drains anything the click posted before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请选择企业人数", ShadowToast.getTextOfLatestToast());
        // No reply was queued and none is expected: a null after 300 ms proves no request went
        // out.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
        assertFalse(activity.isFinishing());
    }
}
