/*
 * Covers two admin actions on the labour group info screen: renaming the group, both when the
 * server accepts it and when it refuses, and picking recorders on the recorder screen. renameTo
 * carries the shared path. It queues the group info, opens the screen, waits for the header and
 * opens the rename dialog from the menu. Then it queues the reply under test, confirms, and
 * returns the dialog for the caller's checks. The fields activity and list are filled along the
 * way so the tests can inspect them afterwards.
 */
package com.dortario.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.common.ChatManagerItem;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Renaming the labor group from its info screen. */
@RunWith(RobolectricTestRunner.class)
public class GroupInfoActivityPopupTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Set whenever a test opens the screen; tearDown destroys it only if a test got that far.
     */
    private ActivityController<GroupInfoActivity> controller;
    private GroupInfoActivity activity;
    private ListView list;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Opens an admin's group screen and the rename dialog, types the name and confirms it. */
    private Dialog renameTo(String name, MockResponse reply) throws Exception {
        // is_admin 1 gives the admin menu that holds the rename item; the two members give the
        // count shown in parentheses after the name.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"is_admin\":1,\"is_recorder\":0,"
                + "\"group_info\":{\"group_name\":\"木工班\",\"group_id\":27,\"pro_id\":\"25\"},"
                + "\"group_member_list\":[{\"real_name\":\"张三\",\"uid\":\"1\",\"is_verify\":1},{\"real_name\":\"李四\",\"uid\":\"2\",\"is_verify\":1}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class);
        intent.putExtra("pro_id", "25");
        intent.putExtra("laborGroupId", "27");
        controller = Robolectric.buildActivity(GroupInfoActivity.class, intent).setup();
        activity = controller.get();
        // The header's name view appears only once the info reply is applied, so its presence ends
        // the wait; one more idle lets remaining main-thread work finish.
        for (int i = 0; i < 200 && activity.findViewById(R.id.pro_name) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Consumes the info request, so the next takeRequest returns the rename request.
        server.takeRequest();

        list = activity.findViewById(R.id.listView);
        // The rename item is the second menu row, just past the list's header views.
        int position = list.getHeaderViewsCount() + 1;
        assertEquals("修改班组名称", ((ChatManagerItem) list.getAdapter().getItem(position)).getMenu());
        list.performItemClick(null, position, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText input = dialog.findViewById(R.id.common_et_center_input);
        assertEquals("木工班", input.getText().toString());

        input.setText(name);
        // Queued before the confirm click, because the rename request goes out on that click and
        // MockWebServer hands out queued replies in order.
        server.enqueue(reply);
        dialog.findViewById(R.id.common_tv_center_input_confirm).performClick();
        RecordedRequest request = server.takeRequest();
        // No single view state marks both outcomes, so the looper is idled a fixed 20 rounds to
        // let either reply take effect.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("/jgbWorkday/operate-labor-group", request.getPath());
        // Decoded because the form body percent-encodes the non-ASCII group name.
        String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("pro_id=25") && body.contains("group_id=27") && body.contains("group_name=" + name));
        return dialog;
    }

    @Test
    public void aRenamedGroupShowsItsNewNameInTheHeaderAndTheMenu() throws Exception {
        Dialog dialog = renameTo("钢筋班", new MockResponse().setBody("{\"state\":1,\"values\":{}}"));

        assertFalse(dialog.isShowing());
        // The header shows the new name followed by the member count, 2.
        assertEquals("钢筋班(2)", ((TextView) activity.findViewById(R.id.pro_name)).getText().toString());
        assertEquals("钢筋班", ((ChatManagerItem) list.getAdapter().getItem(list.getHeaderViewsCount() + 1)).getValue());
    }

    @Test
    public void aRefusedRenameKeepsTheOldNameAndTheDialogOpen() throws Exception {
        // state 0 with an error message marks a refused rename; the dialog is expected to stay
        // open and the header to keep the old name.
        Dialog dialog = renameTo("钢筋班", new MockResponse().setBody("{\"state\":0,\"errno\":500,\"errmsg\":\"班组名称已存在\"}"));

        assertTrue(dialog.isShowing());
        assertEquals("木工班(2)", ((TextView) activity.findViewById(R.id.pro_name)).getText().toString());
    }

    @Test
    public void theRecorderRowSetsThePickedMembersAsRecorders() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"is_admin\":1,\"is_recorder\":0,"
                + "\"group_info\":{\"group_name\":\"木工班\",\"group_id\":27,\"pro_id\":\"25\"},"
                + "\"group_member_list\":[{\"real_name\":\"张三\",\"uid\":\"1\",\"is_verify\":1},{\"real_name\":\"李四\",\"uid\":\"2\",\"is_verify\":1}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class);
        intent.putExtra("pro_id", "25");
        intent.putExtra("laborGroupId", "27");
        controller = Robolectric.buildActivity(GroupInfoActivity.class, intent).setup();
        activity = controller.get();
        for (int i = 0; i < 200 && activity.findViewById(R.id.pro_name) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.takeRequest();
        list = activity.findViewById(R.id.listView);
        // Scans from the first row past the header views until it finds the recorder item's label,
        // so the test does not depend on that item's position.
        int position = list.getHeaderViewsCount();
        while (!"设置记工员（可多选）".equals(((ChatManagerItem) list.getAdapter().getItem(position)).getMenu())) {
            position++;
        }
        list.performItemClick(null, position, position);
        Intent recorder = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetRecorderActivity.class.getName(), recorder.getComponent().getClassName());

        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[{\"real_name\":\"张三\",\"uid\":\"1\"},{\"real_name\":\"李四\",\"uid\":\"2\"},{\"real_name\":\"王五\",\"uid\":\"3\"}]}"));
        // The member-list reply is queued before the screen is built, because the screen asks for
        // its three members during setup.
        SetRecorderActivity screen = Robolectric.buildActivity(SetRecorderActivity.class, recorder).setup().get();
        ListView members = screen.findViewById(R.id.list);
        for (int i = 0; i < 200 && members.getAdapter().getCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The info request was taken earlier, so this one is the member-list load.
        String load = URLDecoder.decode(server.takeRequest().getBody().readUtf8(), "UTF-8");
        assertTrue(load, load.contains("group_id=27"));
        // Checking rows 0 and 2 picks uids 1 and 3, which the save request is expected to send
        // comma-joined as 1,3.
        members.setItemChecked(0, true);
        members.setItemChecked(2, true);
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        screen.findViewById(R.id.btn_confirm).performClick();
        // The screen finishing after the save ends the wait.
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecordedRequest save = server.takeRequest();
        assertEquals("/jgb/set-labor-recorder", save.getPath());
        String body = URLDecoder.decode(save.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("uid=1,3") && body.contains("pro_id=25"));
        assertEquals(1, shadowOf(screen).getResultCode());
    }
}
