/*
 * Checks that the approval group settings screen turns the backend's nested groups and templates
 * into one flat, sorted adapter list, and that its change check still fires after a restore. Each
 * test queues two replies in order, a token reply and then the group list. It builds the activity
 * with an EnvBean under EnvActivity.ARG_ENV and polls the main looper until the adapter holds the
 * expected row count. The second test reaches the screen's view model by reflection and calls it
 * in the order the cancel and edit dialogs would.
 */
package com.jz.workspace.ui.unit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.base.EnvActivity;
import com.jz.workspace.base.EnvBean;
import com.jz.workspace.bean.dto.unit.ApprovalGroupDto;
import com.jz.workspace.bean.dto.unit.ApprovalTemplateDto;
import com.jz.workspace.ui.unit.adapter.ApprovalComplianceAdapter;
import com.jz.workspace.viewmodel.unit.ApprovalGroupSettingViewModel;
import com.torlanex.scaffold.keel.ui.activity.ArchActivity;
import com.torlanex.workspaceimpl.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The approval group screen loads the company's template groups and lists each group followed
 * by its templates, groups and templates sorted by their sort keys.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalGroupSettingActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    /**
     * Shared by both tests so every queued reply carries the same JSON content type header.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    @Test
    public void listsEachGroupFollowedByItsTemplatesInSortOrder() throws Exception {
        // Replies are served in queue order, so the token reply has to be queued before the list
        // reply.
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"702\",\"permissions\":{}}}"));
        // Groups arrive out of order (sort 2 before sort 1), and so do the templates inside 人事
        // (sort 2 before sort 1). The expected order below can therefore only come from sorting,
        // not from the reply order.
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":["
                + "{\"group_id\":2,\"group_name\":\"其他\",\"sort\":2,\"is_default\":1,\"list\":[]},"
                + "{\"group_id\":1,\"group_name\":\"人事\",\"sort\":1,\"list\":["
                + "{\"id\":12,\"name\":\"请假\",\"sort\":2},{\"id\":11,\"name\":\"加班\",\"sort\":1}]}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovalGroupSettingActivity.class);
        intent.putExtra(EnvActivity.ARG_ENV, new EnvBean("company", "702", "702"));
        ApprovalGroupSettingActivity activity = Robolectric.buildActivity(ApprovalGroupSettingActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_approval_group);
        ApprovalComplianceAdapter adapter = (ApprovalComplianceAdapter) list.getAdapter();
        // Waits for four rows: two group headers plus 人事's two templates; 其他 has an empty template
        // list and adds only its own header. Gives up after 200 rounds of 20 ms.
        for (int i = 0; i < 200 && adapter.getItemCount() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Expected flattening: 人事 (sort 1), then its templates 加班 (sort 1) and 请假 (sort 2), then
        // 其他 (sort 2) with nothing under it.
        List<Object> items = adapter.getData();
        assertEquals(4, items.size());
        assertEquals("人事", ((ApprovalGroupDto) items.get(0)).getName());
        assertEquals("加班", ((ApprovalTemplateDto) items.get(1)).getName());
        assertEquals("请假", ((ApprovalTemplateDto) items.get(2)).getName());
        assertEquals("其他", ((ApprovalGroupDto) items.get(3)).getName());

        // The request answered by the token reply is taken and discarded; only the second one must
        // be the group list call for enterprise 702.
        server.takeRequest(1, TimeUnit.SECONDS);
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().endsWith("/enterprise/702/approval/template/group/list"));
    }

    @Test
    public void aRenameAfterRestoringStillCountsAsAChange() throws Exception {
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"723\",\"permissions\":{}}}"));
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":["
                + "{\"group_id\":1,\"group_name\":\"人事\",\"sort\":1,\"list\":[{\"id\":11,\"name\":\"加班\",\"sort\":1}]}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovalGroupSettingActivity.class);
        intent.putExtra(EnvActivity.ARG_ENV, new EnvBean("company", "723", "723"));
        ApprovalGroupSettingActivity activity = Robolectric.buildActivity(ApprovalGroupSettingActivity.class, intent).setup().get();
        ApprovalComplianceAdapter adapter = (ApprovalComplianceAdapter) ((RecyclerView) activity.findViewById(R.id.rv_approval_group)).getAdapter();
        // Two rows here: the single group and its single template.
        for (int i = 0; i < 200 && adapter.getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // mViewModel is declared on ArchActivity, so the field is looked up on that class and not
        // on the activity's own class.
        java.lang.reflect.Field field = ArchActivity.class.getDeclaredField("mViewModel");
        field.setAccessible(true);
        ApprovalGroupSettingViewModel viewModel = (ApprovalGroupSettingViewModel) field.get(activity);

        // the cancel dialog's "是" restores the loaded groups, then a group is renamed as the edit dialog does
        viewModel.recoverData();
        shadowOf(Looper.getMainLooper()).idle();
        ((ApprovalGroupDto) adapter.getData().get(0)).setName("行政");
        viewModel.checkIfDataChanged(adapter.getData());
        // The update button's enabled state is what the test reads as a detected change.
        assertTrue(activity.findViewById(R.id.bt_update).isEnabled());
    }
}
