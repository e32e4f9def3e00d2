/*
 * Drives the add-to-blacklist screen in Robolectric against a mock HTTP server, checking the
 * request bodies it posts and how it closes. Each test first stores a project or company scope in
 * GlobalVariable. It opens screens through open, so tearDown can destroy them all and reset that
 * shared state. Each server reply is queued before the click that sends its request, because the
 * server hands queued replies out in order. The first test reaches the screen from the blacklist
 * list and picks a team and a worker through the side drawer, the second hands a worker in
 * directly, and the third checks that a company scope blocks both the picks and the send.
 */
package com.dortario.mvvm.blacklist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.JgjAddrList;
import com.dortario.constance.GlobalVariable;
import com.dortario.util.ActionStartUtils;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AddBlacklistActivityTest {
    /**
     * MockWebServer serves queued responses in enqueue order, so each reply below must be enqueued
     * in the same order its request is sent.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Every controller built by open, including screens opened only to launch from, so tearDown
     * destroys all of them after each test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
        // The scope saved by projectMode or by a test lives in GlobalVariable, so it must be
        // cleared or the next test would start with it.
        GlobalVariable.reset();
    }

    /**
     * Runs the activity through setup with the given intent, records its controller for tearDown,
     * and returns the live activity; Robolectric never launches started intents by itself, so
     * every screen a test reaches is opened here.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Drains the main looper ten times with 20 ms sleeps between, about 200 ms in all, so a reply
     * arriving on a network thread has time to be posted and handled; a single idle could run
     * before the reply lands.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Runs the drawer's slide to its end, as frames drawn on a device would; the screen's rows
     * follow the picks once the drawer has closed.
     */
    private static void slideDrawer(Activity activity) {
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        // Forty steps of 20 ms move the main looper clock 800 ms; computeScroll is called by hand
        // each step because no frames drive the drawer's scroller here.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawerLayout.computeScroll();
        }
    }

    /** The drawer's option list now shown. */
    private static RecyclerView panelList(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.drawer_view).findViewById(R.id.recyclerView);
        // A fixed 720x1280 measure and layout makes the RecyclerView create its row views; without
        // it getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /**
     * Team-type scope with group 8131 and project 501; these return in the add request as corp_id
     * and pro_id.
     */
    private static void projectMode() {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("8131");
        info.setClass_type("team");
        info.setPro_id("501");
        GlobalVariable.saveProjectCompanyInfo(info);
    }

    @Test
    public void picksATeamAndWorkerFromTheBlacklistAndAddsTheWorker() throws Exception {
        projectMode();
        // Reply for the blacklist's first page, queued before open because the screen requests it
        // while starting.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"list\":[]}}"));
        BlacklistActivity list = open(BlacklistActivity.class, new Intent());
        // Waits up to five seconds for that first request, so it has taken its reply before the
        // add screen's replies are queued.
        server.takeRequest(5, TimeUnit.SECONDS);
        idle();

        list.findViewById(R.id.tv_button).performClick();
        // tv_button starts the add screen; the captured intent is then opened by hand through
        // open.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(AddBlacklistActivity.class.getName(), started.getComponent().getClassName());
        AddBlacklistActivity activity = open(AddBlacklistActivity.class, started);

        // The project is the current one, so the screen starts at the team.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[{\"group_id\":\"77\",\"group_name\":\"木工班\",\"class_type\":\"team\"}]}"));
        activity.findViewById(R.id.tv_team).performClick();
        RecordedRequest teams = server.takeRequest(5, TimeUnit.SECONDS);
        idle();
        // The message argument prints the request body if the path check fails.
        assertTrue(teams.getBody().readUtf8(), teams.getPath().endsWith("get-labor-group-list"));

        // Picking the team loads its workers; those already on a blacklist are not offered.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[{\"uid\":\"3001\",\"real_name\":\"张三\"},"
                + "{\"uid\":\"3002\",\"real_name\":\"李四\",\"is_black_list_user\":1}]}"));
        // Child 0 is the only team in the reply, group 77, and clicking it sends the worker
        // request answered by the reply queued just above.
        panelList(activity).getChildAt(0).performClick();
        RecordedRequest workers = server.takeRequest(5, TimeUnit.SECONDS);
        idle();
        String workersBody = workers.getBody().readUtf8();
        // The worker request must name the picked team and ask for blacklist flags.
        assertTrue(workersBody, workersBody.contains("group_id=77") && workersBody.contains("is_query_black_list=1"));

        activity.findViewById(R.id.tv_labor).performClick();
        idle();
        // The drawer must finish sliding open before its list shows the worker rows.
        slideDrawer(activity);
        RecyclerView workerList = panelList(activity);
        // Of the two workers in the reply, the one with is_black_list_user 1 is left out, leaving
        // one row.
        assertEquals(1, workerList.getAdapter().getItemCount());
        workerList.getChildAt(0).performClick();
        // A second slide lets the drawer close, after which the labor row shows the picked name.
        slideDrawer(activity);
        assertEquals("张三", ((android.widget.TextView) activity.findViewById(R.id.tv_labor)).getText().toString());

        // Two replies: one for the add request and one for the blacklist reload that follows a
        // successful add.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":null}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"list\":[]}}"));
        activity.findViewById(R.id.tv_confirm).performClick();
        RecordedRequest add = server.takeRequest(5, TimeUnit.SECONDS);
        idle();
        assertEquals("/jgb/add-user-to-black-list", add.getPath());
        // Field order is asserted exactly: class_type, corp_id and pro_id come from projectMode,
        // group_id from the team pick and uid from the worker pick.
        assertEquals("class_type=team&corp_id=8131&pro_id=501&group_id=77&uid=3001", add.getBody().readUtf8());

        // The screen closes with OK and the blacklist loads again from page 1.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        RecordedRequest reload = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(reload.getPath(), reload.getPath().startsWith("/jgb/get-black-user-list?") && reload.getPath().contains("page=1"));
    }

    @Test
    public void addsTheWorkerHandedInFromTheMemberPage() throws Exception {
        projectMode();
        // A plain Activity is enough to launch from; only the intent it starts for a result is
        // used.
        Activity member = open(Activity.class, new Intent());
        JgjAddrList worker = new JgjAddrList();
        worker.setUid("3005");
        worker.setReal_name("王五");
        worker.setPro_id("502");
        // Passes the worker's own project 502, which appears in the add body instead of the 501
        // saved by projectMode.
        ActionStartUtils.actionStartAddBlacklistActivity(member, worker.getPro_id(), worker);
        AddBlacklistActivity activity = open(AddBlacklistActivity.class, shadowOf(member).getNextStartedActivityForResult().intent);
        // The handed-in worker fills the labor row with no drawer pick and no worker request.
        assertEquals("王五", ((android.widget.TextView) activity.findViewById(R.id.tv_labor)).getText().toString());

        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":null}"));
        activity.findViewById(R.id.tv_confirm).performClick();
        RecordedRequest add = server.takeRequest(5, TimeUnit.SECONDS);
        idle();
        // No group_id, since no team was picked, and pro_id is 502 from the worker rather than
        // 501.
        assertEquals("class_type=team&corp_id=8131&pro_id=502&uid=3005", add.getBody().readUtf8());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sendsNothingUntilAWorkerIsPicked() throws Exception {
        // Company scope with group 8132 and no project, so the screen asks for a project before
        // team or worker.
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("8132");
        info.setClass_type("company");
        GlobalVariable.saveProjectCompanyInfo(info);
        Activity company = open(Activity.class, new Intent());
        ActionStartUtils.actionStartAddBlacklistActivity(company, "8132");
        AddBlacklistActivity activity = open(AddBlacklistActivity.class, shadowOf(company).getNextStartedActivityForResult().intent);

        // A company picks the project first; the team and worker rows wait for it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_project).getVisibility());
        activity.findViewById(R.id.tv_team).performClick();
        assertEquals("请先选择项目", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("请选择劳务人员", ShadowToast.getTextOfLatestToast());
        // Neither refused tap reached the server.
        assertEquals(0, server.getRequestCount());
        assertTrue(!activity.isFinishing());
    }
}
