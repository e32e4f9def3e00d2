/*
 * Checks the material-category input dialog on MaterialTypeListActivity against a MockWebServer.
 * Each test queues its replies before calling open(). open() starts the screen for a team group,
 * waits for the one-row category list and consumes the list request, so the next recorded request
 * is the one the dialog sends. Adding a category sends only the name and reloads the list. Editing
 * sends the category id and renames the row in place. An empty name is refused with a toast, and
 * no request is sent.
 */
package com.dortario.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.material.MaterialTypeListActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class EditMaterialTypeDialogTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<MaterialTypeListActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Requires the first queued reply to be a one-item category list; otherwise waitFor gives up
     * after about 4 seconds and the method goes on anyway.
     */
    private MaterialTypeListActivity open() throws Exception {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setClass_type("team");
        info.setGroup_id("7411");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialTypeListActivity.class);
        intent.putExtra("group_info", info);
        controller = Robolectric.buildActivity(MaterialTypeListActivity.class, intent).setup();
        MaterialTypeListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Removes the list-loading request from the server's record, so later takeRequest calls
        // see only the requests the dialog sends; without a timeout this call blocks until a
        // request arrives.
        server.takeRequest();
        return activity;
    }

    /**
     * Checks a condition up to 200 times, draining the main looper and sleeping 20 ms between
     * checks. It gives up after about 4 seconds without failing, leaving the caller's assertions
     * to report the problem.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void anAddedCategoryIsSentByItsNameAndTheListReloads() throws Exception {
        // Three replies, in order: the initial one-row list, an empty success reply to the edit
        // call, and the reloaded two-row list.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"id\":31,\"cat_name\":\"钢材\"}]}}"));
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"id\":31,\"cat_name\":\"钢材\"},"
                + "{\"id\":33,\"cat_name\":\"木方\"}]}}"));
        MaterialTypeListActivity activity = open();

        activity.findViewById(R.id.add_material_type).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("添加材料分类", ((TextView) dialog.findViewById(R.id.common_tv_center_input_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.common_et_center_input)).setText("木方");
        dialog.findViewById(R.id.common_tv_center_input_confirm).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The second row appears only after the reload reply, so waiting for a count of 2 also
        // waits for the edit call to finish.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // The edit request was sent before the reload, so a one-second timeout is enough here.
        RecordedRequest edit = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/jgb-material/edit-category", edit.getPath());
        String body = edit.getBody().readUtf8();
        // The raw body is matched, so the name appears percent-encoded; the absence of category_id
        // is what tells an add apart from an edit.
        assertTrue(body, body.contains("cat_name=%E6%9C%A8%E6%96%B9") && !body.contains("category_id"));
        assertFalse(dialog.isShowing());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void anEditedCategoryIsSentWithItsIdAndItsRowRenamed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"id\":31,\"cat_name\":\"钢材\"}]}}"));
        // No list reload is queued for this test; the row is expected to show the new name after
        // the edit reply alone.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        MaterialTypeListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Tapping txt_editor is expected to show each row's modify action; the list is then
        // measured and laid out so that position 0 has a view holder.
        activity.findViewById(R.id.txt_editor).performClick();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.modify).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.common_et_center_input);
        // The dialog opens with the row's current name already filled in.
        assertEquals("钢材", input.getText().toString());
        input.setText("型钢");
        dialog.findViewById(R.id.common_tv_center_input_confirm).performClick();
        // The edit request is taken first; the wait below then polls until the reply has renamed
        // the first row.
        RecordedRequest edit = server.takeRequest(1, TimeUnit.SECONDS);
        waitFor(() -> "型钢".equals(((TextView) list.getChildAt(0).findViewById(R.id.cat_name)).getText().toString()));

        // An edit sends the row's category id, which is 31 in the list reply.
        assertTrue(edit.getBody().readUtf8().contains("category_id=31"));
        assertEquals("型钢", ((TextView) list.getChildAt(0).findViewById(R.id.cat_name)).getText().toString());
    }

    @Test
    public void anEmptyNameIsRefusedAndTheDialogStaysOpen() throws Exception {
        // Only the list reply is queued, because an empty name must not reach the server.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"id\":31,\"cat_name\":\"钢材\"}]}}"));
        MaterialTypeListActivity activity = open();

        activity.findViewById(R.id.add_material_type).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.common_tv_center_input_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The validation toast is shown and nothing is sent: takeRequest returns null after 200 ms
        // with no request recorded.
        assertEquals("请填写分类名称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(null, server.takeRequest(200, TimeUnit.MILLISECONDS));
    }
}
