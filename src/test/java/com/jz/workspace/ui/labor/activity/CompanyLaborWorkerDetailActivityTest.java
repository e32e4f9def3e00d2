/*
 * Opens the worker detail with only a uid and a name in the intent. The mock backend grants edit,
 * add, delete and blacklist permissions and answers the detail request. The test waits until the
 * detail was requested, the right button shows its enter label and the head shows a phone, which
 * only the detail reply supplies. It then checks the head, the action buttons, and the info tab's
 * rows, which are read as one text built by walking each row's views.
 */
package com.jz.workspace.ui.labor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.GolangBackend;
import com.jz.workspace.constance.WorkSpaceConstance;
import com.jz.workspace.ui.labor.bean.LaborListBean;
import com.jz.workspace.ui.labor.widget.CompanyLaborWorkerDetailHeadView;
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
 * The worker detail opened from the labour library loads the worker by uid, shows him in the head
 * and the info tab, and offers the actions his status and the user's permissions allow.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyLaborWorkerDetailActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * The intent bean carries no phone, so seeing this reply's phone in the head proves the detail
     * response was applied.
     */
    private final GolangBackend golang = new GolangBackend("e81",
            "\"enterprise-labor-pool_edit\":2,\"enterprise-labor-pool_add\":2,"
                    + "\"enterprise-labor-pool_delete\":2,\"enterprise-labor-pool_blacklist_manage\":2")
            .reply("/worker/detail", "{\"id\":9,\"uid\":501,\"real_name\":\"李四\","
                    + "\"phone\":\"13800000000\",\"gender\":1,\"verified\":1,\"enter_status\":1,"
                    + "\"join_company_status\":2,\"work_types_str\":\"木工\"}");
    private final List<RecordedRequest> requests = golang.requests;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(golang);
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    /**
     * True once any recorded request path contains pathPart.
     */
    private boolean sent(String pathPart) {
        for (RecordedRequest request : requests) {
            if (request.getPath().contains(pathPart)) return true;
        }
        return false;
    }

    /**
     * Joins the text of every TextView under each row currently attached, each followed by '|', in
     * depth-first order; rows that are not laid out are not children and are left out.
     */
    private static String rowsText(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), text);
        return text.toString();
    }

    /**
     * Appends a view's own text before its children's, so a section heading comes before its
     * labels and values.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('|');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), text);
        }
    }

    @Test
    public void showsTheLoadedWorkerAndTheActionsHisStatusAllows() throws Exception {
        LaborListBean worker = new LaborListBean();
        worker.setUid(501);
        worker.setReal_name("李四");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyLaborWorkerDetailActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "3391"); // a unit of its own: the app keeps each unit's eid and permissions once fetched
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "company");
        intent.putExtra("BEAN_SERIALIZABLE", (android.os.Parcelable) worker);
        CompanyLaborWorkerDetailActivity activity =
                Robolectric.buildActivity(CompanyLaborWorkerDetailActivity.class, intent).setup().get();

        CompanyLaborWorkerDetailHeadView head = activity.findViewById(R.id.view_detail_head);
        TextView right = activity.findViewById(R.id.btn_right);
        // All three must hold before the assertions: the detail was requested, the right button
        // shows its enter label, and the phone, missing from the intent bean, has been filled from
        // the reply.
        for (int i = 0; i < 200 && !(sent("/worker/detail") && "进场".contentEquals(right.getText())
                && head.getTvPhone().getText().length() > 0); i++) {
            idle();
        }

        assertEquals("李四", head.getTvName().getText().toString());
        assertEquals("13800000000", head.getTvPhone().getText().toString());
        // The eid e81 given to the mock backend and the uid 501 from the intent both appear in the
        // detail query.
        assertTrue(sent("/service/hrm/enterprise/e81/worker/detail?uid=501"));
        // Not checked in, not verified, joined: enter, quit, edit, delete, and blacklisting.
        assertEquals("进场", right.getText().toString());
        assertEquals("退场", ((TextView) activity.findViewById(R.id.btn_left)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_more).getVisibility());

        RecyclerView info = null;
        // Looks before idling, so a list that is already shown is found at once; otherwise it
        // tries for up to 100 rounds.
        for (int i = 0; i < 100 && info == null; i++) {
            info = findList(activity.getWindow().getDecorView());
            idle();
        }
        assertNotNull(info);
        // Rows are bound after the list appears, so the test waits until the name shows among
        // them.
        for (int i = 0; i < 100 && !rowsText(info).contains("李四"); i++) idle();
        String rows = rowsText(info);
        // In the pipe-separated form this means the basic info heading, the name label and the
        // name are three consecutive text views.
        assertTrue(rows, rows.contains("基本信息|姓名|李四"));
    }

    /**
     * Returns the first shown RecyclerView with the shared list id, whether or not it has rows
     * yet.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.recyclerView && view.isShown()) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
