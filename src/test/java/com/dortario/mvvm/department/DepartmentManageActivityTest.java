/*
 * Tests the department tree screen for the company that setUp stores globally. The screen lists
 * the top-level departments and drills into one when it is tapped. It also creates a
 * sub-department through a separate screen started for a result, and the back button steps up one
 * level at a time. Responses are queued in call order, so each enqueue must come before the
 * request it answers. tearDown destroys the create screen first, then the list screen, and clears
 * the global state so the next test starts empty.
 */
package com.dortario.mvvm.department;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.constance.GlobalVariable;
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
import org.robolectric.android.controller.ActivityController;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class DepartmentManageActivityTest {
    /**
     * Two top-level departments; only 研发部 (id 1) has a child, 前端组.
     */
    private static final String TREE = "{\"code\":0,\"msg\":\"\",\"result\":[{\"department_id\":1,\"department_name\":\"研发部\","
            + "\"child\":[{\"department_id\":2,\"department_name\":\"前端组\"}]},{\"department_id\":3,\"department_name\":\"财务部\"}]}";
    /**
     * The same tree after a save, with 后端组 (id 4) added as a second child of 研发部.
     */
    private static final String TREE_AFTER_ADD = "{\"code\":0,\"msg\":\"\",\"result\":[{\"department_id\":1,\"department_name\":\"研发部\","
            + "\"child\":[{\"department_id\":2,\"department_name\":\"前端组\"},{\"department_id\":4,\"department_name\":\"后端组\"}]},"
            + "{\"department_id\":3,\"department_name\":\"财务部\"}]}";

    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<DepartmentManageActivity> controller;
    private ActivityController<CreateDepartmentActivity> createController;

    @Before
    public void setUp() throws Exception {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("5104");
        info.setClass_type("company");
        // The screen is expected to take its group id, 5104, from this global company info. open
        // checks that value in the list request.
        GlobalVariable.saveProjectCompanyInfo(info);
    }

    @After
    public void tearDown() throws Exception {
        if (createController != null) {
            createController.pause().stop().destroy();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        GlobalVariable.reset();
    }

    /**
     * Idles the main looper and sleeps 20 ms per round, for up to 200 rounds. Unlike an asserting
     * wait, it returns quietly on timeout, so the assertion that follows reports the failure.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Lays the list out at 720 by 1280 so rows exist as children, then returns the row whose
     * tv_function text equals the name. It returns null when no laid-out row matches.
     */
    private static View row(RecyclerView rv, String name) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.tv_function);
            if (name.contentEquals(tv.getText())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    private DepartmentManageActivity open() throws Exception {
        // The first request gets the full tree.
        server.enqueue(new MockResponse().setBody(TREE));
        controller = Robolectric.buildActivity(DepartmentManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DepartmentManageActivity.class)).setup();
        DepartmentManageActivity activity = controller.get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The two top-level departments appearing as rows means the tree has loaded.
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        RecordedRequest list = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(list.getPath(), list.getPath().startsWith("/jgb-department/department-list"));
        // The group id is read as a decoded query parameter, so the check does not depend on how
        // the query is encoded.
        assertEquals("5104", list.getRequestUrl().queryParameter("group_id"));
        return activity;
    }

    @Test
    public void opensADepartmentAndCreatesASubDepartmentInIt() throws Exception {
        DepartmentManageActivity activity = open();
        RecyclerView rv = activity.findViewById(R.id.rv);
        TextView title = activity.findViewById(R.id.title);
        assertEquals("部门管理", title.getText().toString());

        // Opening 研发部 replaces the list with its one child and shows the department as the title.
        row(rv, "研发部").performClick();
        assertEquals("研发部", title.getText().toString());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_level).getVisibility());

        activity.findViewById(R.id.ll_add).performClick();
        // The create screen is built from the intent that the list screen started for a result, so
        // it carries whatever parent the list passed.
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        createController = Robolectric.buildActivity(CreateDepartmentActivity.class, create).setup();
        CreateDepartmentActivity createActivity = createController.get();
        ((EditText) createActivity.findViewById(R.id.remark_edit)).setText("后端组");
        // Queued before the tap, so the create request receives this success reply.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{}}"));
        createActivity.findViewById(R.id.right_title).performClick();

        RecordedRequest add = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/jgb-department/create-department", add.getPath());
        // The form body is URL-decoded before checking, so the Chinese name can be compared as
        // plain text.
        String body = URLDecoder.decode(add.getBody().readUtf8(), "UTF-8");
        // pid=1 is the id of 研发部, the department that was open when add was tapped.
        assertTrue(body, body.contains("pid=1") && body.contains("department_name=后端组") && body.contains("group_id=5104"));
        idleUntil(createActivity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(createActivity).getResultCode());

        // Queued before the result is delivered, so the reload it triggers receives the tree with
        // the new child.
        server.enqueue(new MockResponse().setBody(TREE_AFTER_ADD));
        // Robolectric does not return results between the two activities by itself. The create
        // screen's result intent is handed back to the list screen here.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, shadowOf(createActivity).getResultIntent());
        // After the reload the list still shows 研发部's children, now two of them, and the title
        // stays on that department.
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("研发部", title.getText().toString());
        assertNotNull(row(rv, "后端组"));
    }

    @Test
    public void backStepsUpOneLevelBeforeClosing() throws Exception {
        DepartmentManageActivity activity = open();
        RecyclerView rv = activity.findViewById(R.id.rv);
        row(rv, "研发部").performClick();

        // The first back press leaves the department and shows the two top-level rows again
        // without finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("部门管理", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(2, rv.getAdapter().getItemCount());

        // At the top level, back closes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
