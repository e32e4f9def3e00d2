/*
 * Exercises the labour evaluation list screen and the add-evaluation screen it opens. setUp
 * installs a path-based dispatcher: the evaluation list gets whatever evaluationsReply holds, the
 * tag list gets two fixed tags, submissions are recorded in operateBodies, and everything else
 * gets an empty success. open sets the reply, starts the screen with a project id and waits for
 * the list's adapter. The tests then check the list request and rows, the filter drawer, the
 * detail intent, the add form's validation order and body, the empty-state button, and the end of
 * a refresh on a null reply.
 */
package com.dortario.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LaborEvaluateActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Read by the dispatcher on the server's thread; it must be set before each screen is built,
     * since the list request goes out during setup.
     */
    private String evaluationsReply;
    /**
     * Filled on the server's thread and read on the test thread, hence a thread-safe list; it
     * holds the raw, still-encoded form bodies.
     */
    private final java.util.List<String> operateBodies = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the help text of the screen asks the server too; only the evaluation list gets the reply under test
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/jgb/get-labor-evaluate-list")) {
                    return new MockResponse().setBody(evaluationsReply);
                }
                if (request.getPath().endsWith("/jigsaw-activity/get-evaluate-tag-list")) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":[{\"id\":\"1\",\"content\":\"守时\"},{\"id\":\"2\",\"content\":\"手艺好\"}]}");
                }
                if (request.getPath().endsWith("/jgb/operate-labor-evaluate")) {
                    operateBodies.add(request.getBody().readUtf8());
                }
                return new MockResponse().setBody("{\"state\":1,\"values\":{}}");
            }
        });
    }

    private LaborEvaluateActivity open(String values) throws Exception {
        evaluationsReply = "{\"state\":1,\"values\":" + values + "}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaborEvaluateActivity.class);
        intent.putExtra("pro_id", "5");
        LaborEvaluateActivity activity = Robolectric.buildActivity(LaborEvaluateActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // The adapter is set once the list reply is applied, which ends the wait.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void listsTheProjectsEvaluationsAndOpensOne() throws Exception {
        LaborEvaluateActivity activity = open("{\"labor_member\":3,\"labor_group\":1,\"list\":[{\"id\":\"31\",\"pro_id\":\"5\",\"group_id\":\"7\","
                + "\"text\":\"干活认真\",\"update_time\":\"2024-03-02\",\"labor_info\":{\"real_name\":\"张三\"},\"group_info\":{\"group_name\":\"木工班\"}}]}");

        RecordedRequest request = server.takeRequest();
        // Skips requests for other paths, such as the help text, until the list request comes up.
        while (!request.getPath().endsWith("/jgb/get-labor-evaluate-list")) {
            request = server.takeRequest();
        }
        String body = request.getBody().readUtf8();
        // The first page is expected to be requested with a page size of 20.
        assertTrue(body, body.contains("pro_id=5") && body.contains("pg=1") && body.contains("pagesize=20"));
        ListView list = activity.findViewById(R.id.listview);
        // The first data row sits just past the header views; a FrameLayout serves as the parent
        // for inflation.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, new FrameLayout(activity));
        assertEquals("干活认真", ((TextView) row.findViewById(R.id.txt_evaluate_content)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_go_evaluate).getVisibility());

        // 筛选 opens the filter drawer, which stands at the end of the drawer layout
        assertTrue(activity.findViewById(com.torlanex.workerimpl.R.id.right_title).performClick());
        assertEquals(android.view.Gravity.END, ((androidx.drawerlayout.widget.DrawerLayout.LayoutParams)
                activity.findViewById(R.id.layout_drawer_child).getLayoutParams()).gravity);

        // Clicking that row is expected to start the detail screen with the evaluation's id, 31.
        list.performItemClick(row, list.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaborEvaluateDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("id"));
    }

    @Test
    public void aNewEvaluationOfAChosenGroupGoesOutWithItsTextAndTags() throws Exception {
        LaborEvaluateActivity activity = open("{\"list\":[]}");
        activity.findViewById(R.id.btn_go_evaluate).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddLaborEvaluateActivity.class.getName(), intent.getComponent().getClassName());

        AddLaborEvaluateActivity add = Robolectric.buildActivity(AddLaborEvaluateActivity.class, intent).setup().get();
        com.dortario.widget.FlowTagView tags = add.findViewById(R.id.tag_view);
        // The add screen loads its two tags through the dispatcher; waiting for both keeps the tag
        // click below from missing its target.
        for (int i = 0; i < 200 && tags.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, tags.getChildCount());
        View commit = add.findViewById(R.id.btn_commit);
        // The first commit has neither a group nor text, and the toast asks for the group, so the
        // group check runs before the text check.
        commit.performClick();
        assertEquals("请选择班组", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tv_group).performClick();
        Intent groups = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(com.dortario.material.SelectGroupActivity.class.getName(), groups.getComponent().getClassName());
        com.dortario.common.LaborGroupInfo group = new com.dortario.common.LaborGroupInfo();
        group.setGroup_id(7);
        group.setGroup_name("木工班");
        // Delivers the picked group, id 7, as the BEAN extra of the result.
        shadowOf(add).receiveResult(groups, 291, new Intent().putExtra("BEAN", group));
        commit.performClick();
        // With a group set but no text, the second commit asks for the content.
        assertEquals("请输入评价内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        ((android.widget.EditText) add.findViewById(R.id.edit_content)).setText("干活认真");
        // Selecting the second tag, id 2, is expected to show up as tag_ids=2 in the body.
        tags.getChildAt(1).performClick();
        commit.performClick();
        // The add screen finishing after a successful submission ends the wait.
        for (int i = 0; i < 200 && !add.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Only one submission is made, so the first recorded body is the one under test.
        String body = java.net.URLDecoder.decode(operateBodies.get(0), "UTF-8");
        assertTrue(body, body.contains("pro_id=5") && body.contains("group_id=7") && body.contains("content=干活认真")
                && body.contains("tag_ids=2") && body.contains("action=1"));
        assertEquals(1, shadowOf(add).getResultCode());
    }

    @Test
    public void withoutGroupsItOpensTheCurrentGroupsManagement() throws Exception {
        com.dortario.common.GroupDiscussionInfo current = new com.dortario.common.GroupDiscussionInfo();
        current.setGroup_id("88");
        current.setClass_type("company");
        // Saves a company project as the current group in the static GlobalVariable; the finally
        // block resets it so later tests start without it.
        com.dortario.constance.GlobalVariable.saveProjectCompanyInfo(current);
        try {
            LaborEvaluateActivity activity = open("{\"list\":[]}");
            android.widget.Button create = activity.findViewById(com.jz.common.R.id.defaultBtn);
            assertEquals("去创建班组", create.getText().toString());
            // ARouter keeps the first test's application; the started screen must land on this one
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            create.performClick();
            // Read from the application's shadow, the context set into ARouter just above.
            Intent manager = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(com.jz.workspace.ui.labor.activity.LaborManagerActivity.class.getName(), manager.getComponent().getClassName());
            // The group id and class type come from the saved current group: 88 and company.
            assertEquals("88", manager.getStringExtra("group_id"));
            assertEquals("company", manager.getStringExtra("class_type"));
        } finally {
            com.dortario.constance.GlobalVariable.reset();
        }
    }

    @Test
    public void anEmptyReplyEndsTheRefresh() throws Exception {
        // values is null here, so the screen is built directly rather than through open, which
        // waits on the adapter; the wait below is on the refresh indicator instead.
        evaluationsReply = "{\"state\":1,\"values\":null}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaborEvaluateActivity.class);
        intent.putExtra("pro_id", "5");
        LaborEvaluateActivity activity = Robolectric.buildActivity(LaborEvaluateActivity.class, intent).setup().get();
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeLayout);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 200 && swipe.isRefreshing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertFalse(swipe.isRefreshing());
    }
}
