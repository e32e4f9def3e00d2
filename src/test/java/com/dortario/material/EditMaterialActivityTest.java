/*
 * Runs the material list and the material editor together against a MockBackend server to check
 * the edit round trip. openList installs a dispatcher that answers the list path with the current
 * materials string and every other path with an empty success, opens the list for group 7311 and
 * waits for its one row. openEditor picks up the editor intent the list started for a result and
 * opens it. The modify test saves a renamed material, then changes materials and hands the
 * editor's result back so the list reloads with the new name. The add test checks that an empty
 * name is refused and that a new material is sent without an id.
 */
package com.dortario.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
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
import org.robolectric.shadows.ShadowActivity;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class EditMaterialActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Every opened screen is kept here and destroyed in tearDown so its pending work stops before
     * the next test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private Intent editorIntent;

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Idles the main looper up to 200 times, 20 ms apart, about four seconds in all; on
        // timeout it returns quietly and the caller's next assertion reports the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String body(RecordedRequest request) throws Exception {
        // Form bodies arrive URL-encoded, so they are decoded as UTF-8 before the Chinese names
        // are matched literally.
        return URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
    }

    /** The materials the list request gets; edit-material replies success. */
    private volatile String materials = "{\"id\":5,\"material_name\":\"水泥\",\"standard\":\"P.O42.5\",\"model\":\"散装\",\"unit\":\"袋\"}";

    /** The next request of this path (requests of screens left open by other tests are skipped). */
    private RecordedRequest next(String path) throws Exception {
        // Each wait is bounded at 5 seconds; requests to other paths are dropped, and a 5-second
        // gap with no request ends the loop in the AssertionError.
        for (RecordedRequest request; (request = server.takeRequest(5, TimeUnit.SECONDS)) != null; ) {
            if (path.equals(request.getPath())) {
                return request;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    private MaterialListActivity openList() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The dispatcher runs on the server's thread and reads materials at each list
                // request, which is why that field is volatile and can be swapped just before a
                // reload.
                return new MockResponse().setBody(request.getPath().equals("/jgb-material/get-material-list")
                        ? "{\"state\":1,\"values\":{\"list\":[" + materials + "]}}" : "{\"state\":1,\"values\":{}}");
            }
        });
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setClass_type("team");
        info.setGroup_id("7311");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialListActivity.class);
        intent.putExtra("group_info", info);
        ActivityController<MaterialListActivity> controller = Robolectric.buildActivity(MaterialListActivity.class, intent).setup();
        controllers.add(controller);
        MaterialListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waiting on the adapter leaves the list request in the server's record, so it is taken
        // right after to keep later next() calls aligned.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        next("/jgb-material/get-material-list");
        return activity;
    }

    private EditMaterialActivity openEditor(Activity caller) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(EditMaterialActivity.class.getName(), started.intent.getComponent().getClassName());
        // The list starts the editor with request code 1; editorIntent keeps that intent so the
        // result can be delivered back later.
        assertEquals(1, started.requestCode);
        editorIntent = started.intent;
        ActivityController<EditMaterialActivity> controller = Robolectric.buildActivity(EditMaterialActivity.class, started.intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    @Test
    public void modifyOnARowOpensTheMaterialPrefilledAndSavingSendsItAndReloadsTheList() throws Exception {
        MaterialListActivity listActivity = openList();
        RecyclerView list = listActivity.findViewById(R.id.recyclerView);
        // The right title is the list's edit button; it is pressed before a row's modify button is
        // used.
        listActivity.findViewById(R.id.right_title).performClick();
        // Lays the list out so row 0 has a view holder whose modify button can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.modify).performClick();

        EditMaterialActivity editor = openEditor(listActivity);
        EditText name = editor.findViewById(R.id.edit_material_name);
        assertEquals("水泥", name.getText().toString());
        assertEquals("P.O42.5", ((EditText) editor.findViewById(R.id.edit_material_standard)).getText().toString());
        assertEquals("散装", ((EditText) editor.findViewById(R.id.edit_material_model)).getText().toString());
        assertEquals("袋", ((EditText) editor.findViewById(R.id.edit_material_unit)).getText().toString());

        name.setText("白水泥");
        editor.findViewById(R.id.edit_material_save).performClick();
        // The editor finishes only after the save reply has been handled, so the test waits on
        // isFinishing before reading the request.
        waitFor(editor::isFinishing);

        String sent = body(next("/jgb-material/edit-material"));
        // The body must carry the material's id, the new name and the group id 7311 that came in
        // with the list's intent.
        assertTrue(sent, sent.contains("id=5") && sent.contains("material_name=白水泥") && sent.contains("group_id=7311"));
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // Changed before the result is delivered so the reload that receiveResult triggers returns
        // the new name.
        materials = "{\"id\":5,\"material_name\":\"白水泥\"}";
        // Robolectric does not route one activity's result to another, so the list is handed the
        // editor's result together with the intent that started it.
        shadowOf(listActivity).receiveResult(editorIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Waits until row 0 exists and shows the new name, which needs both the reload reply and a
        // rebind of the row.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null
                && "白水泥".contentEquals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.material_name)).getText()));
        next("/jgb-material/get-material-list");
        assertEquals("白水泥", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.material_name)).getText().toString());
    }

    @Test
    public void addingRefusesAnEmptyNameAndSendsANewMaterialWithoutId() throws Exception {
        MaterialListActivity listActivity = openList();
        listActivity.findViewById(R.id.add_material).performClick();
        EditMaterialActivity editor = openEditor(listActivity);
        EditText name = editor.findViewById(R.id.edit_material_name);
        assertEquals("", name.getText().toString());

        editor.findViewById(R.id.edit_material_save).performClick();
        // The empty name is refused without a request, so one idle of the main looper is enough
        // before checking that the editor stays open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());

        name.setText("钢筋");
        editor.findViewById(R.id.edit_material_save).performClick();
        waitFor(editor::isFinishing);
        String sent = body(next("/jgb-material/edit-material"));
        // group_id=7311 also contains "id=", so the missing id of a new material is checked as no
        // "&id=" and no body starting with "id=".
        assertTrue(sent, sent.contains("material_name=钢筋") && !sent.contains("&id=") && !sent.startsWith("id="));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }
}
