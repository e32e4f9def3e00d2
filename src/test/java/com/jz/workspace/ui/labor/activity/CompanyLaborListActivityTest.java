/*
 * Runs the company labour library against a mock backend that serves two workers and keeps the
 * requests it saw. The first test checks the rows, the first-page query, the blacklist and add
 * entries, and that tapping a row starts the worker detail. The second passes a project id, a
 * project name and mode extras, then expects a filtered query with no blacklist entry and no
 * bottom buttons. The third recreates the screen and checks that typing in search still triggers a
 * keyword query.
 */
package com.jz.workspace.ui.labor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.GolangBackend;
import com.jz.workspace.constance.WorkSpaceConstance;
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
 * The company labour library pages its workers by tab; the real-name statistics mode shows one
 * project's workers without the blacklist entry or bottom buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyLaborListActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Grants blacklist read and add permissions. The list reply holds two workers in a fixed
     * order, so the tests can check rows by position.
     */
    private final GolangBackend golang = new GolangBackend("e82",
            "\"enterprise-labor-pool_blacklist_read\":2,\"enterprise-labor-pool_add\":2")
            .reply("/worker/list", "{\"list\":["
                    + "{\"uid\":601,\"real_name\":\"张三\",\"verified\":2},"
                    + "{\"uid\":602,\"real_name\":\"王五\",\"verified\":1}]}");
    private final List<RecordedRequest> requests = golang.requests;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(golang);
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    private RecordedRequest sent(String pathPart) {
        for (RecordedRequest request : requests) {
            if (request.getPath().contains(pathPart)) return request;
        }
        return null;
    }

    /**
     * Base intent shared by the tests: unit 3305 of company type, with tests adding extras on top.
     */
    private static Intent intent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyLaborListActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "3305");
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "company");
        return intent;
    }

    /**
     * Accepts only a shown list with at least two rows, so the list counts as found only once both
     * workers from the reply are bound.
     */
    private static RecyclerView shownList(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.recyclerView && view.isShown()
                && ((RecyclerView) view).getChildCount() >= 2) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Polls up to 200 rounds for that list and returns null on timeout, which the callers'
     * assertNotNull turns into a failure.
     */
    private static RecyclerView waitForRows(CompanyLaborListActivity activity) throws InterruptedException {
        RecyclerView list = null;
        for (int i = 0; i < 200 && list == null; i++) {
            idle();
            list = shownList(activity.getWindow().getDecorView());
        }
        return list;
    }

    @Test
    public void listsTheCompanyWorkersWithTheBlacklistAndAddEntries() throws Exception {
        CompanyLaborListActivity activity = Robolectric.buildActivity(CompanyLaborListActivity.class, intent()).setup().get();
        RecyclerView list = waitForRows(activity);
        assertNotNull(list);

        assertEquals("张三", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString());
        assertEquals("王五", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item_name)).getText().toString());
        RecordedRequest request = sent("/service/hrm/enterprise/e82/worker/list?");
        assertNotNull(request);
        // pg=1 shows that the first load asks for the first page.
        assertTrue(request.getPath().contains("pg=1"));
        ScaffoldNavbarView title = activity.findViewById(R.id.title_bar);
        // The title entry may change after the rows appear, so the test waits up to 100 rounds for
        // its text before asserting.
        for (int i = 0; i < 100 && !"黑名单".contentEquals(((TextView) title.getNavbarRightLayoutView()).getText()); i++) idle();
        assertEquals("黑名单", ((TextView) title.getNavbarRightLayoutView()).getText().toString());
        assertEquals("添加工人", ((TextView) activity.findViewById(R.id.btn_right)).getText().toString());

        // a tapped worker opens his detail (ARouter starts it from the application it was first given)
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CompanyLaborWorkerDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void realNameStatisticsShowsOneProjectWithoutBlacklistOrButtons() throws Exception {
        Intent intent = intent();
        // These extras select the real-name statistics mode for project 77 named by STRING. The
        // request is expected to carry pid=77 and verified=2.
        intent.putExtra("int_parameter", 2);
        intent.putExtra("ID_STRING", "77");
        intent.putExtra("STRING", "一号楼");
        intent.putExtra("BEAN_BOOLEAN", true);
        CompanyLaborListActivity activity = Robolectric.buildActivity(CompanyLaborListActivity.class, intent).setup().get();
        assertNotNull(waitForRows(activity));
        // Extra rounds after the rows appear give late updates time to land, so the hidden entry
        // and the gone bottom layout are checked after them rather than too early.
        for (int i = 0; i < 20; i++) idle();

        // The title is a fixed label joined with the STRING extra.
        assertEquals("项目：一号楼", ((TextView) activity.findViewById(R.id.tv_pro_type_title)).getText().toString());
        RecordedRequest request = sent("/worker/list?");
        assertTrue(request.getPath(), request.getPath().contains("pid=77") && request.getPath().contains("verified=2"));
        ScaffoldNavbarView title = activity.findViewById(R.id.title_bar);
        assertFalse(title.getNavbarRightLayoutView().isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_bottom_layout).getVisibility());
    }

    @Test
    public void searchStillReachesTheListAfterTheScreenIsRecreated() throws Exception {
        org.robolectric.android.controller.ActivityController<CompanyLaborListActivity> controller =
                Robolectric.buildActivity(CompanyLaborListActivity.class, intent()).setup();
        assertNotNull(waitForRows(controller.get()));
        // recreate destroys the first instance and builds a new one from the same intent, so the
        // search must reach the new instance's list.
        CompanyLaborListActivity activity = controller.recreate().get();
        assertNotNull(waitForRows(activity));

        ((com.torlanex.scaffold.edittext.ScaffoldSearchEditTextContainer) activity.findViewById(R.id.search_layout))
                .getEditText().setText("张");
        // %E5%BC%A0 is the URL-encoded UTF-8 of the typed character (U+5F20 becomes bytes E5 BC
        // A0), so this waits for a list query carrying that keyword.
        for (int i = 0; i < 200 && sent("keyword=%E5%BC%A0") == null; i++) idle();
        assertNotNull(sent("keyword=%E5%BC%A0"));
    }
}
