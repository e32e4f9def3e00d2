/*
 * Drives the company settings screen against a mock server whose Dispatcher answers by path and
 * records every request in requests, so tests check what was sent without relying on order. The
 * token reply supplies enterprise id e5111 and info and structure permissions, and the screen then
 * loads the company info and employee list from paths built on that id. The tests cover opening
 * the name editor, uploading a logo picked through the picker activity, a non-creator quitting the
 * company, and the creator deleting a ticked member on the delete page. Each test passes its own
 * group id, and waiting goes through CompanyMemberActivityTest.idleUntil.
 */
package com.dortario.mvvm.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.common.ChatManagerItem;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.GroupMemberInfo;
import com.dortario.constance.GlobalVariable;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CompanyManagerActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * CopyOnWriteArrayList because the dispatcher appends on server threads while tests stream the
     * list on the main thread.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private ActivityController<CompanyManagerActivity> controller;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                MockResponse json = new MockResponse().setHeader("Content-Type", "application/json");
                String path = request.getPath();
                // Token reply: e5111 is the enterprise id used in every enterprise path below, and
                // each permission key is set to 2.
                if (path.contains("get-jgb-token-for-golang")) {
                    return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t\",\"eid\":\"e5111\",\"permissions\":{"
                            + "\"enterprise-basic-info_enter\":2,\"organization-structure_read\":2,\"organization-structure_add\":2,\"organization-structure_delete\":2}}}");
                }
                // Company info: auth_status 2 shows as verified, and creator uid 999 is matched
                // against the stored user id in the creator test.
                if (path.contains("/enterprise/e5111/info")) {
                    return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"name\":\"蓉城建工\",\"auth_status\":2,\"role\":2,"
                            + "\"creator_user_info\":{\"uid\":999}}}");
                }
                // Two employees, with platform ids 71 and 72.
                if (path.contains("/enterprise/e5111/employees")) {
                    return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":1,\"plt_user_id\":\"71\",\"name\":\"孙工\"},"
                            + "{\"id\":2,\"plt_user_id\":\"72\",\"name\":\"李工\"}]}}");
                }
                // del-members answers in the state/values envelope rather than code/data.
                if (path.endsWith("/group/del-members")) {
                    return json.setBody("{\"state\":1,\"values\":{}}");
                }
                // Every other path gets an empty success.
                return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{}}");
            }
        });
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("5111");
        info.setClass_type("company");
        GlobalVariable.saveProjectCompanyInfo(info);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // Walks the screen through pause and stop before destroy.
            controller.pause().stop().destroy();
        }
        GlobalVariable.reset();
    }

    @Test
    public void theNameRowOpensTheNameEditorAndTheLogoRowUploadsAPickedPicture() throws Exception {
        // a group id of its own: the eid cached for 5111 by another test would skip the permission request
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyManagerActivity.class).putExtra("group_id", "5112");
        controller = Robolectric.buildActivity(CompanyManagerActivity.class, intent).setup();
        CompanyManagerActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.listView);
        // Waits until the first row after the headers holds the company name from the info reply.
        CompanyMemberActivityTest.idleUntil(() -> list.getHeaderViewsCount() > 0 && list.getAdapter().getItem(list.getHeaderViewsCount()) != null
                && "蓉城建工".equals(((ChatManagerItem) list.getAdapter().getItem(list.getHeaderViewsCount())).getValue()));
        int row = list.getHeaderViewsCount();
        assertEquals("企业名称", ((ChatManagerItem) list.getAdapter().getItem(row)).getMenu());

        // getView with a null convertView builds the row view that performItemClick needs.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);

        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ModifyCompanyInfoActivity.class.getName(), editor.getComponent().getClassName());
        // The editor is opened in name-editing mode, with the group id, scope and current name as
        // extras.
        assertEquals(ModifyCompanyInfoActivity.UPDATE_COMPANY_NAME, editor.getIntExtra("int_parameter", -1));
        assertEquals("5112", editor.getStringExtra("group_id"));
        assertEquals("company", editor.getStringExtra("classType"));
        assertEquals("蓉城建工", editor.getStringExtra("STRING"));

        // the logo row picks a picture through the system's picker and uploads it
        assertEquals("企业logo", ((ChatManagerItem) list.getAdapter().getItem(row + 1)).getMenu());
        list.performItemClick(list.getAdapter().getView(row + 1, null, list), row + 1, row + 1);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 2 identifies the picker result when it comes back to the settings screen.
        assertEquals(2, pick.requestCode);
        // Built from the captured intent, the picker activity starts the system content chooser
        // itself.
        com.torlanex.library.base.utils.CameraPops.PickActivity picker =
                Robolectric.buildActivity(com.torlanex.library.base.utils.CameraPops.PickActivity.class, pick.intent).setup().get();
        Intent album = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // A small temp file is enough to return as the picked picture.
        java.io.File picture = java.io.File.createTempFile("logo", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Returning OK to the picker finishes it with OK, and its result intent is then delivered
        // to the settings screen as the reply to request 2.
        shadowOf(picker).receiveResult(album, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        assertTrue(picker.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        CompanyMemberActivityTest.idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().contains("/upload-enterprise-logo")));
        assertTrue(requests.stream().anyMatch(r -> r.getPath().contains("/enterprise/e5111/upload-enterprise-logo")));
    }

    @Test
    public void showsTheCompanySettingsAndLetsAMemberQuit() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyManagerActivity.class).putExtra("group_id", "5111");
        controller = Robolectric.buildActivity(CompanyManagerActivity.class, intent).setup();
        CompanyManagerActivity activity = controller.get();
        // Waits for the company name to be filled and the member grid to have an adapter.
        CompanyMemberActivityTest.idleUntil(() -> activity.findViewById(R.id.pro_name) != null
                && ((TextView) activity.findViewById(R.id.pro_name)).length() > 0
                && ((GridView) activity.findViewById(R.id.member_grid)).getAdapter() != null);
        TextView name = activity.findViewById(R.id.pro_name);

        assertEquals("蓉城建工", name.getText().toString());
        assertEquals("已认证", ((TextView) activity.findViewById(R.id.txt_verify_status)).getText().toString());
        // Two employees in the reply give a count of two.
        assertEquals("共2人", ((TextView) activity.findViewById(R.id.txt_member_size)).getText().toString());
        assertEquals("孙工", ((GroupMemberInfo) ((GridView) activity.findViewById(R.id.member_grid)).getAdapter().getItem(0)).getReal_name());
        ListView list = activity.findViewById(R.id.listView);
        ListAdapter rows = list.getAdapter();
        ChatManagerItem first = (ChatManagerItem) rows.getItem(list.getHeaderViewsCount());
        assertEquals("企业名称", first.getMenu());
        assertEquals("蓉城建工", first.getValue());

        // The last footer holds the quit row: the user did not create the company.
        View quitFooter = rows.getView(rows.getCount() - 1, null, list);
        // The quit footer holds a list of its own, whose first row is the quit row.
        ListView quitList = quitFooter.findViewById(R.id.listView);
        View quitRow = quitList.getAdapter().getView(0, null, quitList);
        assertEquals("退出企业", ((TextView) quitRow).getText().toString());
        quitRow.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming sends a DELETE to self-leave for the enterprise.
        confirm.findViewById(R.id.tv_confirm).performClick();

        CompanyMemberActivityTest.idleUntil(activity::isFinishing);
        assertTrue(requests.stream().anyMatch(r -> "DELETE".equals(r.getMethod()) && r.getPath().contains("/enterprise/e5111/self-leave")));
        // The screen finishes with result code 263 after leaving.
        assertEquals(263, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCreatorDeletesTheTickedMembers() throws Exception {
        // Storing uid 999, the creator id from the info reply, makes this user the creator.
        com.jz.basic.datastore.DataStoreProxy.instance().putValueSync(com.jz.user.i.constance.UserStoreConstance.UID, "999", "jlongg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyManagerActivity.class).putExtra("group_id", "5113");
        controller = Robolectric.buildActivity(CompanyManagerActivity.class, intent).setup();
        CompanyManagerActivity activity = controller.get();
        // For the creator the grid reaches four cells, and index 3 is the delete cell.
        CompanyMemberActivityTest.idleUntil(() -> activity.findViewById(R.id.member_grid) != null
                && ((GridView) activity.findViewById(R.id.member_grid)).getAdapter() != null
                && ((GridView) activity.findViewById(R.id.member_grid)).getAdapter().getCount() == 4);
        GridView grid = activity.findViewById(R.id.member_grid);
        View delete = grid.getAdapter().getView(3, null, grid);
        assertEquals("删除", ((TextView) delete).getText().toString());
        delete.performClick();
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(com.dortario.account.ui.activity.DeleteMemberActivity.class.getName(), next.getComponent().getClassName());

        com.dortario.account.ui.activity.DeleteMemberActivity page = Robolectric.buildActivity(com.dortario.account.ui.activity.DeleteMemberActivity.class, next).setup().get();
        ListView members = page.findViewById(R.id.list);
        // The delete page lists the two employees.
        CompanyMemberActivityTest.idleUntil(() -> members.getAdapter().getCount() == 2);
        page.findViewById(R.id.btn_confirm).performClick();
        // Confirming with nothing ticked is refused with a toast.
        assertEquals("请选择要删除的成员", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Position 1 is the second employee, uid 72, which the delete body must carry.
        members.setItemChecked(1, true);
        page.findViewById(R.id.btn_confirm).performClick();
        CompanyMemberActivityTest.idleUntil(page::isFinishing);

        RecordedRequest del = requests.stream().filter(r -> r.getPath().endsWith("/group/del-members")).findFirst().get();
        String body = del.getBody().readUtf8();
        assertTrue(body, body.contains("group_id=5113") && body.contains("uid=72"));
        // The delete page finishes with result code 1.
        assertEquals(1, shadowOf(page).getResultCode());
    }
}
