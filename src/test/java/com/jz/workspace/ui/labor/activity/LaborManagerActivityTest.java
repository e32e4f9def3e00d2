/*
 * Drives the labour group screens end to end under Robolectric against a stubbed backend: the
 * manager list, its keyword search, a group's detail and the add or edit form. The GolangBackend
 * answers three paths and keeps every request, and the tests read those requests back to check
 * paths and JSON bodies. Each wait polls the main looper until a view condition holds, because
 * replies arrive on other threads. Both tests end in save, which fills the form, taps the navbar
 * save and returns the body sent to the expected path.
 */
package com.jz.workspace.ui.labor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.databus.DataBus;
import com.jz.basic.network.MockBackend;
import com.jz.workspace.GolangBackend;
import com.jz.workspace.constance.WorkSpaceConstance;
import com.jz.workspace.ui.labor.adapter.LaborGroupMemberListAdapter;
import com.jz.workspace.ui.labor.adapter.LaborManagerListAdapter;
import com.jz.workspace.ui.labor.bean.LaborManageListBean;
import com.torlanex.scaffold.edittext.ScaffoldSearchEditTextContainer;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.workspaceimpl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The project's labour group management lists the group tree; a search keyword lists the matching
 * groups of every level flat. 新增班组 and a group's 修改 save the name and leader given on the form.
 */
@RunWith(RobolectricTestRunner.class)
public class LaborManagerActivityTest {
    /**
     * The rule owns the mock server; JUnit builds a fresh test instance per method, so each test
     * gets its own golang and an empty request list.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Group 11 has child 12, so the unfiltered list shows only the top-level groups 11 and 13;
     * detail and members are stubbed only for 12, the group the search puts first.
     */
    private final GolangBackend golang = new GolangBackend("e85", "")
            .reply("/working-team/small-list", "{\"list\":["
                    + "{\"id\":11,\"name\":\"木工一班\",\"leader\":{\"name\":\"张三\"},"
                    + "\"child\":[{\"id\":12,\"name\":\"钢筋小组\"}]},"
                    + "{\"id\":13,\"name\":\"钢筋二班\"}]}")
            .reply("/working-team/detail/12", "{\"id\":12,\"name\":\"钢筋小组\",\"leader\":{\"uid\":7,\"name\":\"王五\"},\"parent_id\":11}")
            .reply("/working-team/12/members", "{\"list\":[{\"uid\":5,\"real_name\":\"李四\"}]}");
    private final List<RecordedRequest> requests = golang.requests;

    @Before
    public void setUp() throws Exception {
        // Installed before each test so every call the activities make is answered by golang and
        // recorded in requests.
        server.setDispatcher(golang);
    }

    /**
     * One poll step: runs queued main-thread work, then sleeps 20 ms so network threads can post
     * results; callers repeat it up to 200 times, at least four seconds before giving up.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    /**
     * Each name is followed by a comma, so two rows give "A,B," and an empty adapter gives an
     * empty string.
     */
    private static String names(LaborManagerListAdapter adapter) {
        StringBuilder names = new StringBuilder();
        for (LaborManageListBean bean : adapter.getData()) names.append(bean.getName()).append(',');
        return names.toString();
    }

    @Test
    public void listsTheGroupTreeAndSearchesGroupsOfEveryLevel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaborManagerActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "88");
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "team");
        intent.putExtra("is_admin_or_creator", true);
        LaborManagerActivity activity = Robolectric.buildActivity(LaborManagerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_member);
        LaborManagerListAdapter adapter = (LaborManagerListAdapter) list.getAdapter();
        // Waits for at least two rows; the bound of 200 keeps a failed load from hanging, and the
        // assertion below then reports it.
        for (int i = 0; i < 200 && adapter.getData().size() < 2; i++) idle();

        assertEquals("木工一班,钢筋二班,", names(adapter));
        boolean sent = false;
        for (RecordedRequest request : requests) {
            // startsWith lets a query string follow the path, and |= keeps the flag set once any
            // request has matched.
            sent |= request.getPath().startsWith("/service/hrm/enterprise/e85/project/88/working-team/small-list");
        }
        assertTrue(sent);

        EditText search = ((ScaffoldSearchEditTextContainer) activity.findViewById(R.id.search_layout)).getEditText();
        search.setText("钢筋");
        // Waits until the filtered list leads with child group 12, which only a search across
        // levels can show; group 11 does not contain the keyword and drops out.
        for (int i = 0; i < 200 && !names(adapter).startsWith("钢筋小组"); i++) idle();
        assertEquals("钢筋小组,钢筋二班,", names(adapter));
        assertEquals("钢筋", adapter.getKeyword());

        // a group's row opens its detail, which lists its members (ARouter starts it from the
        // application it was first given)
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // After the search the first row is group 12, which matches the stubbed detail and members
        // paths.
        adapter.getOnClickListener().invoke(adapter.getData().get(0));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RecyclerView members = Robolectric.buildActivity(LaborGroupDetailActivity.class, detail).setup().get().findViewById(R.id.rv_list);
        LaborGroupMemberListAdapter memberAdapter = (LaborGroupMemberListAdapter) members.getAdapter();
        android.widget.TextView info = ((android.app.Activity) members.getContext()).findViewById(R.id.tv_info);
        // The members reply and the detail reply must both be applied, so the loop waits for a
        // member row and the leader line together.
        for (int i = 0; i < 200 && (memberAdapter.getData().isEmpty() || !"班组长：王五".contentEquals(info.getText())); i++) idle();
        assertEquals("李四", memberAdapter.getData().get(0).getReal_name());

        // 修改 on the detail edits that group: a new name alone is saved with the group's leader and parent
        ((ScaffoldNavbarView) ((android.app.Activity) members.getContext()).findViewById(R.id.title_bar)).getNavbarRightLayoutView().performClick();
        // pickLeader is false, so the leader id 7 and parent 11 expected in the body can come only
        // from the detail reply for group 12.
        String body = save(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "钢筋一组", false,
                "/service/hrm/enterprise/e85/project/88/working-team/update/12");
        assertTrue(body, body.contains("\"name\":\"钢筋一组\"") && body.contains("\"leader_id\":7") && body.contains("\"parent_id\":11"));
    }

    @Test
    public void aNewGroupIsSavedWithItsNameAndLeader() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaborManagerActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "88");
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "team");
        LaborManagerActivity activity = Robolectric.buildActivity(LaborManagerActivity.class, intent).setup().get();
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // No list is awaited here; the form for a new group opens straight from the add button.
        activity.findViewById(R.id.btn_add).performClick();

        String body = save(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "木工三班", true,
                "/service/hrm/enterprise/e85/project/88/working-team/create");
        assertTrue(body, body.contains("\"name\":\"木工三班\"") && body.contains("\"leader_id\":7"));
    }

    /** Opens the add/edit form, types the name, picks 王五 (id 7) as leader if asked, taps 保存; returns the body sent to path. */
    private String save(Intent form, String name, boolean pickLeader, String path) throws Exception {
        // Builds the form from the intent the caller's click just started, so save must run right
        // after that click.
        AddLaborGroupActivity add = Robolectric.buildActivity(AddLaborGroupActivity.class, form).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        // The DataBus channel name ends with this form's string form, so the leader list reaches
        // this instance; its id 7 must appear as leader_id in the body.
        if (pickLeader) DataBus.instance().with("add_labor_group_leader" + add).postData("[{\"id\":7,\"name\":\"王五\"}]");
        idle();
        ((ScaffoldNavbarView) add.findViewById(R.id.title_bar)).getNavbarRightLayoutView().performClick();
        // The form finishing is taken as the sign that saving completed; the assertion fails if it
        // has not after 200 rounds.
        for (int i = 0; i < 200 && !add.isFinishing(); i++) idle();
        assertTrue(add.isFinishing());
        // Only an exact path match counts, so a request carrying a query string, or sent to the
        // other of create and update, is not returned.
        for (RecordedRequest request : requests) {
            if (request.getPath().equals(path)) return request.getBody().readUtf8();
        }
        throw new AssertionError(path + " not sent");
    }
}
