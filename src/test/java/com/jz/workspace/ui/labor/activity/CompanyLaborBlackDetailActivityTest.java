/*
 * Opens the blacklist detail with a worker in the intent and checks the shown fields, then drives
 * removal through the reason dialog. Responses are queued in the order the screen asks for them:
 * first the eid and permissions, then the removal reply. The expected removal path joins the eid
 * from the first reply with the handed worker's uid.
 */
package com.jz.workspace.ui.labor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.constance.WorkSpaceConstance;
import com.jz.workspace.ui.labor.bean.BlankList;
import com.jz.workspace.ui.labor.bean.LaborListBean;
import com.torlanex.scaffold.widget.ScaffoldFlowLayout;
import com.torlanex.workspaceimpl.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The blacklist detail shows the worker handed to it with his blacklist tags and reason; removing
 * him with a reason closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyLaborBlackDetailActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    /**
     * Wraps a body in a response whose Content-Type marks it as JSON.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    @Test
    public void showsTheWorkerAndRemovingHimClosesTheScreen() throws Exception {
        // This first queued reply answers the first request the screen makes; its eid e84 is the
        // one expected later in the removal path.
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t\",\"eid\":\"e84\",\"permissions\":{"
                + "\"enterprise-labor-pool_blacklist_manage\":2,\"enterprise-labor-pool_read\":2}}}"));
        LaborListBean worker = new LaborListBean();
        worker.setUid(702);
        worker.setReal_name("孙七");
        worker.setPhone("13700000000");
        worker.setDesc("多次旷工");
        worker.setTags(Arrays.asList(new BlankList.TagItem(1L, "旷工"), new BlankList.TagItem(2L, "打架")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyLaborBlackDetailActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "3307");
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "company");
        // The cast selects the Parcelable overload of putExtra for the bean.
        intent.putExtra("BEAN_SERIALIZABLE", (android.os.Parcelable) worker);
        CompanyLaborBlackDetailActivity activity =
                Robolectric.buildActivity(CompanyLaborBlackDetailActivity.class, intent).setup().get();
        idle();

        assertEquals("孙七", ((TextView) activity.findViewById(R.id.tv_item_name)).getText().toString());
        assertEquals("13700000000", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("多次旷工", ((TextView) activity.findViewById(R.id.tv_dec)).getText().toString());
        // Two tags were handed in, so the flow layout holds one child per tag.
        assertEquals(2, ((ScaffoldFlowLayout) activity.findViewById(R.id.flow_layout)).getChildCount());

        // Takes the first recorded request off the queue, so the later takeRequest returns the
        // removal; takeRequest blocks until a request has arrived.
        server.takeRequest();
        // Queued before the click so the removal request receives this success reply.
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":null}"));
        activity.findViewById(R.id.btn_remove_black_list).performClick();
        idle();
        // The remove button opens a dialog, and the latest dialog shown is where the reason is
        // typed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.et_content)).setText("已和解");
        dialog.findViewById(R.id.bt_bottom_end).performClick();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) idle();

        RecordedRequest removal = server.takeRequest();
        // The path joins e84 from the first reply with 702, the handed worker's uid.
        assertEquals("/service/hrm/enterprise/e84/worker/black-list/remove/702", removal.getPath());
        assertTrue(removal.getBody().readUtf8().contains("已和解"));
        assertTrue(activity.isFinishing());
    }
}
