/*
 * Runs the project management screen against a MockWebServer whose dispatcher answers by path and
 * records every request, so tests can assert on the paths, queries and form bodies the screen
 * sent. setUp saves a company with group id 9310 into GlobalVariable before any activity starts,
 * and tearDown resets it. Each test sets projects, the JSON list the projects endpoint returns,
 * then calls open, which starts the activity and polls until the first load settles. Tests that
 * write then wait until both the write request and the following list reload have been recorded.
 */
package com.dortario.mvvm.personmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.util.FastClickUtil;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The company's project list: page 1 fills the list from the company's projects, and the header's
 * 编辑 switches every row into edit mode.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectManageActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Appended from the server's dispatch thread while the test thread iterates it, hence a
     * copy-on-write list.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * Read at request time, so it must be set before open; the reply always claims page 1 and a
     * total of 2 whatever the list holds.
     */
    private String projects;
    private ActivityController<ProjectManageActivity> controller;

    @Before
    public void setUp() throws Exception {
        FastClickUtil.isSafeFastDoubleClick((View) null);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                MockResponse json = new MockResponse().setHeader("Content-Type", "application/json");
                if (request.getPath().contains("get-jgb-token-for-golang")) {
                    // The token reply carries eid "e9310", the same value that appears in the
                    // projects path below.
                    return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t\",\"eid\":\"e9310\",\"permissions\":{}}}");
                }
                if (request.getPath().contains("/group/update-team-info")) {
                    return json.setBody("{\"state\":1,\"values\":{\"group_id\":\"501\"}}");
                }
                if (request.getPath().contains("/group/del-group")) {
                    return json.setBody("{\"state\":1,\"values\":{}}");
                }
                if (request.getPath().contains("/enterprise/e9310/projects")) {
                    return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"page\":1,\"total\":2,\"list\":" + projects + "}}");
                }
                // Every other path gets a success code with null data.
                return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":null}");
            }
        });
        GroupDiscussionInfo company = new GroupDiscussionInfo();
        company.setGroup_id("9310");
        company.setClass_type("company");
        company.setGroup_name("九三一零公司");
        // Saved here so it is in place when setup starts the activity.
        GlobalVariable.saveProjectCompanyInfo(company);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        // Clears the saved company so it does not carry into other tests.
        GlobalVariable.reset();
    }

    private ProjectManageActivity open() throws InterruptedException {
        controller = Robolectric.buildActivity(ProjectManageActivity.class).setup();
        ProjectManageActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.project_manage_recycle);
        // && binds tighter than ||, so polling goes on while fewer than two requests have arrived,
        // or while the list is still empty and the empty layout is not shown; it gives up after
        // 200 rounds of 20 ms, about 4 seconds.
        for (int i = 0; i < 200 && (requests.size() < 2 || list.getAdapter().getItemCount() == 0
                && activity.findViewById(R.id.empty_layout).getVisibility() != View.VISIBLE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs anything posted by the last response.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsTheCompanyProjectsAndEditsThem() throws Exception {
        projects = "[{\"id\":501,\"name\":\"一号楼\"},{\"id\":502,\"name\":\"二号楼\"}]";
        ProjectManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.project_manage_recycle);

        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(first);
        assertEquals("一号楼", ((TextView) first.findViewById(R.id.tv_pro_name)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.manage_delete).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_layout).getVisibility());
        boolean pagedFirst = false;
        for (RecordedRequest request : requests) {
            String path = request.getPath();
            // Any recorded request to the projects path with pg=1 and pagesize=20 sets the flag,
            // and |= keeps it true once set.
            pagedFirst |= path.contains("/enterprise/e9310/projects") && path.contains("pg=1") && path.contains("pagesize=20");
        }
        assertTrue(pagedFirst);

        TextView rightTitle = activity.findViewById(com.torlanex.workerimpl.R.id.right_title);
        rightTitle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消", rightTitle.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_layout).getVisibility());
        // Row 0 is fetched again after the toggle so the checks read the view now bound at that
        // position.
        first = list.getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.manage_delete).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.manage_edit).getVisibility());
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyState() throws Exception {
        projects = "[]";
        ProjectManageActivity activity = open();

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.project_manage_recycle)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(com.torlanex.workerimpl.R.id.right_title).getVisibility());
    }

    @Test
    public void deletingAProjectSendsItAndReloadsTheList() throws Exception {
        projects = "[{\"id\":501,\"name\":\"一号楼\"}]";
        ProjectManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.project_manage_recycle);
        activity.findViewById(com.torlanex.workerimpl.R.id.right_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Request count before the delete, so the loop below can wait for two more: the delete
        // itself and the list reload after it.
        int before = requests.size();

        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.manage_delete).performClick();
        RecordedRequest delete = null;
        // Rescans every recorded request each round and keeps the last del-group match; stops once
        // it is found and two requests have been added, or after about 4 seconds.
        for (int i = 0; i < 200 && (delete == null || requests.size() < before + 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            for (RecordedRequest request : requests) {
                if (request.getPath().contains("/group/del-group")) delete = request;
            }
        }
        assertNotNull(delete);
        // Read without URL-decoding: the expected fields are ASCII, so form encoding leaves them
        // unchanged.
        String body = delete.getBody().readUtf8();
        assertTrue(body, body.contains("group_id=501"));
        assertTrue(body, body.contains("class_type=team"));
        assertTrue(body, body.contains("last_delete_time=0"));
        assertEquals(activity.getString(R.string.delete_team_success), ShadowToast.getTextOfLatestToast());
        // The newest request being the projects path shows the list was reloaded after the delete.
        assertTrue(requests.get(requests.size() - 1).getPath().contains("/enterprise/e9310/projects"));
        // The title reading 编辑 again means edit mode ended with the delete.
        assertEquals("编辑", ((TextView) activity.findViewById(com.torlanex.workerimpl.R.id.right_title)).getText().toString());
    }

    @Test
    public void renamingAProjectSendsTheNewNameAndReloadsTheList() throws Exception {
        projects = "[{\"id\":501,\"name\":\"一号楼\"}]";
        ProjectManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.project_manage_recycle);
        activity.findViewById(com.torlanex.workerimpl.R.id.right_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int before = requests.size();

        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.manage_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.create_project_name);
        // The rename dialog opens prefilled with the row's current name.
        assertEquals("一号楼", name.getText().toString());
        name.setText("一号楼北区");
        dialog.findViewById(R.id.create_project_sure).performClick();
        RecordedRequest rename = null;
        for (int i = 0; i < 200 && (rename == null || requests.size() < before + 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            for (RecordedRequest request : requests) {
                if (request.getPath().contains("/group/update-team-info")) rename = request;
            }
        }
        assertNotNull(rename);
        // Decoded first because the form body percent-encodes the Chinese name, which would
        // otherwise not match 一号楼北区 literally.
        String body = java.net.URLDecoder.decode(rename.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("group_id=501"));
        assertTrue(body, body.contains("group_name=一号楼北区"));
        // The dialog has closed once the rename went through.
        assertTrue(!dialog.isShowing());
        assertTrue(requests.get(requests.size() - 1).getPath().contains("/enterprise/e9310/projects"));
    }
}
