/*
 * Robolectric tests for the screen that picks members by project, run against a mock web server.
 * Each test queues two replies: a token and permissions body, then a project list with each
 * project's members. It then starts the activity with an environment extra and, optionally, the
 * uids that start selected. The main looper is pumped until the confirm label shows the expected
 * count, and the test then clicks select-all, confirm or a project row. The denominator of the
 * label counts distinct uids across all projects: with members 11 and 12 in one project and 12 and
 * 13 in the other, it is 3.
 */
package com.jz.workspace.selector.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.base.EnvActivity;
import com.jz.workspace.base.EnvBean;
import com.jz.workspace.selector.bean.MemberBriefBean;
import com.torlanex.workspaceimpl.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Picking members by project: the members of all projects are counted once each, the ids handed
 * in start selected, "select all" takes every member and confirm returns the chosen members.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectMemberFromProjectActivityTest {
    /**
     * The rule supplies the mock server; the field below keeps a handle to it so the tests can
     * queue replies and read back the requests.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    /**
     * Wraps a body in a reply whose Content-Type header marks it as JSON; every canned reply in
     * this class goes through here.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /**
     * Polls up to 200 rounds, draining the main looper and then sleeping 20 ms, so it waits about
     * 4 seconds in all. The reply arrives off the main thread and reaches the view only after a
     * later drain, so a single idle is not enough. It returns quietly on timeout, which leaves the
     * assertion that follows to report the failure.
     */
    private static void idleUntil(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 200 && !text.contentEquals(view.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void selectsAllMembersOfAllProjectsAndReturnsThem() throws Exception {
        // The server answers requests in the order the replies were queued, so this body goes to
        // the first request and the project list goes to the second.
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"705\",\"permissions\":{}}}"));
        // 李四 (uid 12) belongs to both projects but is counted once, so the distinct members are
        // 11, 12 and 13, three in all.
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":["
                + "{\"id\":1,\"name\":\"一号楼\",\"members_info\":[{\"uid\":11,\"name\":\"张三\"},{\"uid\":12,\"name\":\"李四\"}]},"
                + "{\"id\":2,\"name\":\"二号楼\",\"members_info\":[{\"uid\":12,\"name\":\"李四\"},{\"uid\":13,\"name\":\"王五\"}]}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectMemberFromProjectActivity.class);
        intent.putExtra(EnvActivity.ARG_ENV, new EnvBean("company", "705", "705"));
        // Only uid 11 starts selected, so once the list has loaded the label reads 1 of 3.
        intent.putExtra(SelectMemberFromProjectActivity.ARG_SELECTED, new long[]{11L});
        SelectMemberFromProjectActivity activity =
                Robolectric.buildActivity(SelectMemberFromProjectActivity.class, intent).setup().get();

        TextView confirm = activity.findViewById(R.id.bt_confirm);
        idleUntil(confirm, "确定(1/3)");
        assertEquals("确定(1/3)", confirm.getText().toString());

        // Select-all takes all three distinct members, giving 3/3, and the button's own text
        // switches to the deselect label.
        activity.findViewById(R.id.bt_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确定(3/3)", confirm.getText().toString());
        assertEquals("取消全选", ((TextView) activity.findViewById(R.id.bt_select_all)).getText().toString());

        // Confirm puts the chosen members in the result under the same ARG_SELECTED key that
        // carried the ids in, and finishes the screen.
        confirm.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<MemberBriefBean> chosen = shadow.getResultIntent()
                .getParcelableArrayListExtra(SelectMemberFromProjectActivity.ARG_SELECTED);
        assertEquals(3, chosen.size());
        assertTrue(activity.isFinishing());

        // The first recorded request is the token call and is discarded; the second must be the
        // project list, and its path must carry the enterprise id 705 from the EnvBean.
        server.takeRequest(1, TimeUnit.SECONDS);
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/service/office/enterprise/705/projects-users"));
    }

    @Test
    public void nothingSelectedDisablesConfirm() throws Exception {
        // One project with one member and nothing preselected, so full selection means 1/1.
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"706\",\"permissions\":{}}}"));
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":["
                + "{\"id\":1,\"name\":\"一号楼\",\"members_info\":[{\"uid\":11,\"name\":\"张三\"}]}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectMemberFromProjectActivity.class);
        intent.putExtra(EnvActivity.ARG_ENV, new EnvBean("company", "706", "706"));
        SelectMemberFromProjectActivity activity =
                Robolectric.buildActivity(SelectMemberFromProjectActivity.class, intent).setup().get();

        TextView confirm = activity.findViewById(R.id.bt_confirm);
        // This click comes straight after setup, before the list reply has arrived; the test only
        // requires that waiting afterwards shows 1/1.
        activity.findViewById(R.id.bt_select_all).performClick();
        idleUntil(confirm, "确定(1/1)");
        assertEquals("确定(1/1)", confirm.getText().toString());

        // A second click on the same button deselects everyone. The label then drops its count and
        // the button is disabled, so nothing can be confirmed with an empty selection.
        activity.findViewById(R.id.bt_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确定", confirm.getText().toString());
        assertEquals(false, confirm.isEnabled());
    }

    @Test
    public void selectingAnotherProjectUpdatesTheCountOfAPartlySelectedOne() throws Exception {
        // The projects hold uids 11, 12, 13 and 13, 14, so the distinct total is 4. With 11
        // preselected the label reads 1/4 and the first row reads 1/3.
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"717\",\"permissions\":{}}}"));
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":["
                + "{\"id\":1,\"name\":\"一号楼\",\"members_info\":[{\"uid\":11,\"name\":\"张三\"},{\"uid\":12,\"name\":\"李四\"},{\"uid\":13,\"name\":\"王五\"}]},"
                + "{\"id\":2,\"name\":\"二号楼\",\"members_info\":[{\"uid\":13,\"name\":\"王五\"},{\"uid\":14,\"name\":\"赵六\"}]}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectMemberFromProjectActivity.class);
        intent.putExtra(EnvActivity.ARG_ENV, new EnvBean("company", "717", "717"));
        intent.putExtra(SelectMemberFromProjectActivity.ARG_SELECTED, new long[]{11L});
        SelectMemberFromProjectActivity activity =
                Robolectric.buildActivity(SelectMemberFromProjectActivity.class, intent).setup().get();
        TextView confirm = activity.findViewById(R.id.bt_confirm);
        idleUntil(confirm, "确定(1/4)");
        // Rows are read by child index, which relies on setup having laid out the list with the
        // first project at index 0.
        androidx.recyclerview.widget.RecyclerView projects = activity.findViewById(R.id.rv_project);
        TextView first = projects.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("一号楼(1/3)", first.getText().toString());

        // taking the whole second project also selects 王五 of the first: 2 of its 3 members now
        projects.getChildAt(1).performClick();
        // The second project adds 13 and 14, so 11, 13 and 14 are chosen: 3 of 4.
        idleUntil(confirm, "确定(3/4)");
        // One more drain so the rebinding of the first row lands before its name is read again.
        shadowOf(Looper.getMainLooper()).idle();
        // The row view is looked up afresh, because the text read before the click belongs to the
        // earlier binding.
        first = projects.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("一号楼(2/3)", first.getText().toString());
    }
}
