/*
 * Opens the multi-select role picker on a demo activity while a GolangBackend dispatcher for eid
 * e90 serves three roles. The list is found by walking the dialog's window for the RecyclerView
 * that uses the role-select adapter, since the list may appear only after the roles load. The test
 * ticks the first and third rows, finds the confirm text anywhere in the window and clicks it. It
 * then checks that those two roles are handed back in list order.
 */
package com.jz.workspace.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.GolangBackend;
import com.jz.workspace.bean.WorkSpaceGroupIdBean;
import com.jz.workspace.ui.company.bean.RoleBean;
import com.jz.workspace.ui.demo.activity.DemoActivity;
import com.jz.workspace.ui.labor.adapter.CompanyRoleListSelectAdapter;
import com.torlanex.workspaceimpl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The role picker lists the company's roles; the roles ticked are handed back on confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyRoleDialogTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Each role carries a count next to its name. The row label puts extra text after the name,
     * which is why the check below keeps only the first word.
     */
    private final GolangBackend golang = new GolangBackend("e90", "")
            .reply("/roles/simple", "{\"list\":["
                    + "{\"id\":1,\"name\":\"管理员\",\"count\":2},{\"id\":2,\"name\":\"施工员\",\"count\":5},"
                    + "{\"id\":3,\"name\":\"资料员\",\"count\":1}]}");

    /**
     * The dispatcher is installed before each test so it is in place before the activity sends
     * anything.
     */
    @Before
    public void setUp() throws Exception {
        server.setDispatcher(golang);
    }

    /**
     * One pump: runs the main looper's queued tasks, then sleeps 20 ms so background threads can
     * deliver.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    @Test
    public void ticksRolesAndHandsThemBackOnConfirm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemoActivity.class);
        intent.putExtras(WorkSpaceGroupIdBean.createBundle("3312", "company"));
        DemoActivity activity = Robolectric.buildActivity(DemoActivity.class, intent).setup().get();
        List<RoleBean> picked = new ArrayList<>();
        CompanyRoleDialog dialog = new CompanyRoleDialog(activity)
                .initIntentData(WorkSpaceGroupIdBean.createBundle("3312", "company"))
                .setSingleSelect(false)
                .setSureResult(roles -> {
                    picked.addAll(roles);
                    return kotlin.Unit.INSTANCE;
                });
        dialog.show();
        RecyclerView list = null;
        // list stays null until findList finds it, and the search is repeated each round because
        // the list may be attached later. The null check short-circuits so getAdapter is never
        // called on null.
        for (int i = 0; i < 200 && (list == null || list.getAdapter().getItemCount() < 3); i++) {
            idle();
            list = findList(dialog.getWindow().getDecorView());
        }
        // The side sheet may not have been laid out at full size here: lay the list out for its rows.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        idle();
        // split(" ")[0] keeps only the text before the first space, so the check does not depend
        // on what follows the name.
        assertEquals("施工员", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item_name)).getText().toString().split(" ")[0]);

        // the first role is a role like the others: the list has no 全部 row
        list.getChildAt(0).performClick();
        // The list is laid out again after the first click so that child 2 reflects the rebind
        // before it is clicked.
        idle();
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(2).performClick();
        idle();
        // findText returns null when no text view reads exactly 确定, and this click would then
        // fail.
        findText(dialog.getWindow().getDecorView(), "确定").performClick();
        idle();

        // Rows 0 and 2 were ticked, so roles 1 and 3 come back in list order, and 施工员 is left out.
        assertEquals(2, picked.size());
        assertEquals("管理员", picked.get(0).getName());
        assertEquals("资料员", picked.get(1).getName());
    }

    /**
     * Searches depth-first and returns the first RecyclerView in child order whose adapter is the
     * role-select adapter. Other lists in the window are ignored, and null is returned when none
     * matches.
     */
    private static RecyclerView findList(android.view.View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CompanyRoleListSelectAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static android.view.View findText(android.view.View view, String text) {
        // contentEquals compares character content, so styled or spanned text with the same
        // characters also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
