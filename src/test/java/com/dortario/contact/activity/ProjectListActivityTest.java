/*
 * Opens the project list against a GolangBackend dispatcher, first through the static start method
 * and then through a hand-built intent. After waiting for the adapter, it lays out the
 * RecyclerView and checks the title, the paged request, each row's name and member count, and the
 * footer total. A tap on the second row must start the members screen with that project's ids. The
 * second test checks that an empty reply still yields an empty-state row.
 */
package com.dortario.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.GolangBackend;
import com.jz.workspace.ui.project.activity.ProjectMemberManagerActivity;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProjectListActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final GolangBackend golang = new GolangBackend("e31", "")
            .reply("/enterprise/e31/projects", "{\"list\":[{\"id\":501,\"name\":\"一号楼\",\"project_member_num\":12},"
                    + "{\"id\":502,\"name\":\"二号楼\",\"project_member_num\":3}]}");

    @Test
    public void listsTheCompanysProjectsAndATapOpensThatProjectsMembers() throws Exception {
        backend.server.setDispatcher(golang);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start records an intent on the caller's shadow, which is then built into the real
        // activity; "3956" later reappears as the members intent's company_id.
        ProjectListActivity.start(caller, "3956", "company", "3956", false);
        ProjectListActivity activity = Robolectric.buildActivity(ProjectListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Polls up to 200 × 20 ms until both projects are in the adapter.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // measure(0, 0) is UNSPECIFIED in both directions; the layout into 1000×2000 then creates
        // the row views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals("项目成员", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // pg=1 shows the first page is requested.
        assertTrue(golang.requests.stream().anyMatch(r -> r.getPath().contains("/enterprise/e31/projects?pg=1")));
        assertEquals("一号楼", ((TextView) list.getChildAt(0).findViewById(R.id.txt_group_name)).getText().toString());
        assertEquals("(12人)", ((TextView) list.getChildAt(0).findViewById(R.id.tv_person_count)).getText().toString());
        assertEquals("(3人)", ((TextView) list.getChildAt(1).findViewById(R.id.tv_person_count)).getText().toString());
        // The footer total sits in the last row's view, counting both projects.
        assertEquals("共2个项目", ((TextView) list.getChildAt(1).findViewById(R.id.bottom_desc)).getText().toString());

        // ARouter starts the members screen from the application it was first given
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // Static field, so the object is null; because ARouter starts from the application, the
        // intent is read from the application's shadow below.
        context.set(null, RuntimeEnvironment.getApplication());
        list.getChildAt(1).performClick();
        Intent members = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProjectMemberManagerActivity.class.getName(), members.getComponent().getClassName());
        // The second row's id 502 arrives as a string, and class_type becomes "project" though the
        // list was opened as "company".
        assertEquals("502", members.getStringExtra("group_id"));
        assertEquals("project", members.getStringExtra("class_type"));
        assertEquals("3956", members.getStringExtra("company_id"));
    }

    @Test
    public void noProjectsShowsTheEmptyState() throws Exception {
        backend.server.setDispatcher(new GolangBackend("e31", "").reply("/enterprise/e31/projects", "{\"list\":[]}"));
        // Only group_id and class_type are set, without the static start method.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectListActivity.class)
                .putExtra("group_id", "3956").putExtra("class_type", "company");
        ProjectListActivity activity = Robolectric.buildActivity(ProjectListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Waits for a single item, the empty-state row.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // An empty list still gives one child, carrying the empty-state text.
        assertEquals("暂无数据", ((TextView) list.getChildAt(0).findViewById(R.id.tv_top)).getText().toString());
    }
}
