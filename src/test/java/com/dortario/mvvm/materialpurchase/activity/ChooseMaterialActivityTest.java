/*
 * Tests the material chooser in its single-choice alert mode: choosing, refusing a material that
 * already has an alert, deleting and editing. setUp stores a team project with group id
 * "mat-choose-g" in GlobalVariable, which is where the group_id in each request comes from, and
 * tearDown resets it. openAndList serves a two-row list, waits for it, checks the list request and
 * lays the RecyclerView out so rows can be clicked. The activities are never destroyed, so the
 * tests that subscribe it remove it from the default EventBus themselves.
 */
package com.dortario.mvvm.materialpurchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.MaterialList;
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
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseMaterialActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("mat-choose-g");
        info.setClass_type("team");
        GlobalVariable.saveProjectCompanyInfo(info);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.reset();
    }

    /** Single choice for an early warning, with material 5 chosen before. */
    private ChooseMaterialActivity openAndList() throws Exception {
        // Row 0 is id 5 with no alert yet, and row 1 is id 6 with is_exists_early_warning 1.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":["
                + "{\"id\":5,\"material_name\":\"水泥\",\"unit\":\"吨\",\"is_exists_early_warning\":0},"
                + "{\"id\":6,\"material_name\":\"钢筋\",\"unit\":\"吨\",\"is_exists_early_warning\":1}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseMaterialActivity.class);
        // Id 5 is passed as already chosen, together with the single-choice extras the alert
        // editor uses.
        intent.putIntegerArrayListExtra("array", new ArrayList<>(Arrays.asList(5)));
        intent.putExtra("BOOLEAN", true);
        intent.putExtra("int_parameter", 1);
        ChooseMaterialActivity activity = Robolectric.buildActivity(ChooseMaterialActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits up to about 5 s until both rows are in the adapter.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The list request is taken here, so any request taken later in a test is one the test
        // itself caused.
        okhttp3.mockwebserver.RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/jgb-material/get-material-list", request.getPath());
        String body = request.getBody().readUtf8();
        // The first page is asked for: pg=1, form_type=1 and the group id from setUp.
        assertTrue(body, body.contains("form_type=1") && body.contains("group_id=mat-choose-g") && body.contains("pg=1"));
        // A RecyclerView creates no child views until it is measured and laid out; without this,
        // getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    /**
     * The child index matches the adapter position here only because the list starts at the top
     * and both rows fit in the 1920-pixel height.
     */
    private static View row(ChooseMaterialActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(position).findViewById(R.id.ll_parent);
    }

    @Test
    public void aTapReturnsTheMaterialAsTheOldDetailAndCloses() throws Exception {
        ChooseMaterialActivity activity = openAndList();

        row(activity, 0).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        // A tap returns result code 296 with a MaterialList.Detail under "BEAN" built from the
        // row's id, name and unit.
        assertEquals(296, shadow.getResultCode());
        MaterialList.Detail detail = (MaterialList.Detail) shadow.getResultIntent().getSerializableExtra("BEAN");
        assertEquals(5, detail.getId());
        assertEquals("水泥", detail.getMaterial_name());
        assertEquals("吨", detail.getUnit());
    }

    @Test
    public void aMaterialThatAlreadyHasAWarningCannotBeChosen() throws Exception {
        ChooseMaterialActivity activity = openAndList();

        // Tapping the row that already has an alert neither returns a result nor closes the
        // screen.
        row(activity, 1).performClick();

        assertFalse(activity.isFinishing());
    }

    @Test
    public void deletingAMaterialAfterConfirmationSendsItAndDropsTheRow() throws Exception {
        ChooseMaterialActivity activity = openAndList();
        // Queued behind the consumed list reply, so it answers the delete call.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        list.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        // The delete only goes out after the confirm dialog's right button is pressed.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();
        // Waits until the deleted row has left the adapter.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() > 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        okhttp3.mockwebserver.RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/jgb-material/del-material", request.getPath());
        String body = request.getBody().readUtf8();
        // The body carries the deleted row's id 6 and the stored group id.
        assertTrue(body, body.contains("id=6") && body.contains("group_id=mat-choose-g"));
        assertEquals(1, list.getAdapter().getItemCount());
        // The activity is never destroyed, so it is removed from the default EventBus here to keep
        // it from receiving events in later tests.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(activity);
    }

    @Test
    public void modifyingTheChosenMaterialRefreshesTheListAndReturnsItEdited() throws Exception {
        ChooseMaterialActivity activity = openAndList();
        // From here the dispatcher replaces the reply queue: list requests get the renamed
        // material and every other path gets an empty success.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().startsWith("/jgb-material/get-material-list")
                        ? "{\"state\":1,\"values\":{\"list\":[{\"id\":5,\"material_name\":\"白水泥\",\"unit\":\"吨\"}]}}"
                        : "{\"state\":1,\"values\":{}}");
            }
        });
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tv_modify).performClick();
        // Builds the editor from the intent the chooser started for result, so it runs for real
        // against the same server.
        org.robolectric.android.controller.ActivityController<com.dortario.material.EditMaterialActivity> editor = Robolectric.buildActivity(
                com.dortario.material.EditMaterialActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup();
        android.widget.EditText name = editor.get().findViewById(R.id.edit_material_name);
        // The editor opens prefilled with the row's current name.
        assertEquals("水泥", name.getText().toString());

        name.setText("白水泥");
        editor.get().findViewById(R.id.edit_material_save).performClick();
        String path = "";
        // Takes requests in 20 ms slices, draining the looper between them, until a list request
        // shows up; the editor's own save call is consumed along the way. The path keeps its last
        // value when a slice times out.
        for (int i = 0; i < 250 && !path.equals("/jgb-material/get-material-list"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            okhttp3.mockwebserver.RecordedRequest request = server.takeRequest(20, TimeUnit.MILLISECONDS);
            path = request == null ? path : request.getPath();
        }
        assertEquals("/jgb-material/get-material-list", path);
        // Called directly, its result carries the name from the refreshed list, not the one first
        // loaded.
        activity.onFinish(null);
        assertEquals("白水泥", ((MaterialList.Detail) shadowOf(activity).getResultIntent().getSerializableExtra("BEAN")).getMaterial_name());
        editor.destroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(activity);
    }
}
