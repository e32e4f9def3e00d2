/*
 * Checks the stock-out quantity dialog and the selection popup on StockRecordActivity. A
 * Dispatcher answers each request by its path, returning one material for the stock-list call and
 * an empty list otherwise, so the tests need not count requests. tapMaterial opens the screen,
 * waits for the list, lays it out and taps the first row to get the quantity dialog. Confirming a
 * quantity marks the row as selected and shows a count badge. The popup opened from the selected
 * view lists the selection with its quantity, where the entry can be deleted or its quantity
 * edited.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.material.StockRecordActivity;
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
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class InputStockOutDialogTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<StockRecordActivity> controller;

    @Before
    public void setUp() throws Exception {
        // A dispatcher takes the place of a reply queue, so the same answers hold however many
        // times, and in whatever order, the screen makes its requests.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/jgb-material/stock-list".equals(request.getPath())) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"id\":51,\"material_name\":\"钢筋\","
                            + "\"unit\":\"t\",\"surplus_stock_number\":\"3\"}]}}");
                }
                return new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[]}}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Opens the screen in select mode and taps the one material, which opens the quantity dialog. */
    private Dialog tapMaterial() throws Exception {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setClass_type("team");
        info.setGroup_id("7421");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockRecordActivity.class);
        intent.putExtra("group_info", info);
        controller = Robolectric.buildActivity(StockRecordActivity.class, intent).setup();
        RecyclerView materials = controller.get().findViewById(R.id.material_list);
        // Polls up to 200 times, about 20 ms apart, until the stock-list reply fills the adapter;
        // if it times out, the tap below fails because position 0 has no view holder.
        for (int i = 0; i < 200 && materials.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // RecyclerView creates view holders only after it is measured and laid out; without this,
        // findViewHolderForAdapterPosition would return null.
        layout(materials);
        materials.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The latest dialog shown is the quantity dialog opened by the row tap.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Measures with an exact width and a height of at most 1920 pixels, then lays out, so the rows
     * have view holders; the tests call this again after each change, before reading row views.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void anEnteredQuantitySelectsTheMaterialAndCountsIt() throws Exception {
        Dialog dialog = tapMaterial();
        // The dialog title is the material name from the stock-list reply.
        assertEquals("钢筋", ((TextView) dialog.findViewById(R.id.common_tv_center_input_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.common_et_center_input)).setText("2");
        dialog.findViewById(R.id.common_tv_center_input_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        StockRecordActivity activity = controller.get();
        RecyclerView materials = activity.findViewById(R.id.material_list);
        layout(materials);
        assertFalse(dialog.isShowing());
        // After a quantity of 2 is confirmed, the badge reads 1, because it counts selected
        // materials rather than units.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.unread_count).getVisibility());
        assertEquals("1", ((TextView) activity.findViewById(R.id.unread_count)).getText().toString());
        assertEquals(View.VISIBLE, materials.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_mark).getVisibility());
    }

    @Test
    public void noQuantityIsRefusedAndNothingIsSelected() throws Exception {
        Dialog dialog = tapMaterial();
        dialog.findViewById(R.id.common_tv_center_input_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With the field empty, confirming is refused with a toast, the dialog stays open and the
        // row's select mark stays hidden.
        assertEquals("请输入出库数量", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        RecyclerView materials = controller.get().findViewById(R.id.material_list);
        layout(materials);
        assertEquals(View.GONE, materials.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_mark).getVisibility());
    }

    /** Selects the material with quantity 2 and opens the popup of the selection (BottomPopWindow). */
    private PopupWindow selectAndOpenPopup() throws Exception {
        // Confirms a quantity of 2 in the same way as the first test, so the popup has one entry
        // to show.
        Dialog dialog = tapMaterial();
        ((EditText) dialog.findViewById(R.id.common_et_center_input)).setText("2");
        dialog.findViewById(R.id.common_tv_center_input_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return openPopup();
    }

    /**
     * Taps the selected-items view and returns the popup window Robolectric recorded last, which
     * assumes this tap is what opens a popup.
     */
    private PopupWindow openPopup() {
        controller.get().findViewById(R.id.selected_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aDeletedMaterialIsUnselectedAndTheCountClearedOnClose() throws Exception {
        PopupWindow popup = selectAndOpenPopup();
        View content = popup.getContentView();
        assertEquals("钢筋", ((TextView) content.findViewById(R.id.material_name)).getText().toString());
        // The popup row shows the material name and the quantity entered in the dialog.
        assertEquals("2", ((EditText) content.findViewById(R.id.stock_out_input)).getText().toString());

        // Deleting the entry and then closing the popup must clear both the row's select mark and
        // the count badge.
        content.findViewById(R.id.delete).performClick();
        popup.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView materials = controller.get().findViewById(R.id.material_list);
        layout(materials);

        assertEquals(View.GONE, materials.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_mark).getVisibility());
        assertEquals(View.GONE, controller.get().findViewById(R.id.unread_count).getVisibility());
    }

    @Test
    public void aQuantityChangedInThePopupIsKeptInTheSelection() throws Exception {
        PopupWindow popup = selectAndOpenPopup();
        ((EditText) popup.getContentView().findViewById(R.id.stock_out_input)).setText("4");
        popup.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(popup.isShowing());
        assertEquals("1", ((TextView) controller.get().findViewById(R.id.unread_count)).getText().toString());
        PopupWindow reopened = openPopup();
        assertEquals("4", ((EditText) reopened.getContentView().findViewById(R.id.stock_out_input)).getText().toString());
    }
}
