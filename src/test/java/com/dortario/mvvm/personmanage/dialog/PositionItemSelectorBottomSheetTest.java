/*
 * Tests the position picker sheet against a MockWebServer fed a queue of replies, served strictly
 * in request order: the list load first, then any save, then any delete. Each test builds the
 * sheet with a group type, a group id, an optional preselected position and a Listener subclass
 * that records only the events it cares about. show attaches the sheet to a bare activity and
 * waits for the rows, layOut gives the list real child views to click, and waitFor polls the main
 * looper until a callback has fired.
 */
package com.dortario.mvvm.personmanage.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dialog.center.SimpleCenterInputDialogFragment;
import com.dortario.mvvm.costbudget.bean.dto.ItemOfProjectDto;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The position picker lists the group's positions with the default one marked; picking another
 * tells the listener once.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionItemSelectorBottomSheetTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<AppCompatActivity> controller;

    @After
    public void tearDown() throws Exception {
        // Pauses, stops and destroys the activity when a test built one.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void listsThePositionsAndPicksAnotherOnce() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"list\":["
                + "{\"id\":1,\"name\":\"施工员\"},{\"id\":2,\"name\":\"安全员\"}]}}"));
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ItemOfProjectDto marked = new ItemOfProjectDto();
        // Only the id is set; the sheet is expected to match the preselected position by id,
        // marking 安全员 (id 2).
        marked.id = 2;
        List<Integer> selected = new ArrayList<>();
        PositionItemSelectorBottomSheet dialog = PositionItemSelectorBottomSheet.create("company", "9330", marked,
                new Listener() {
                    @Override
                    public void onItemSelected(PositionItemSelectorBottomSheet d, ItemOfProjectDto item) {
                        selected.add(item.id);
                    }
                });
        View root = show(dialog, 2);
        RecyclerView list = root.findViewById(R.id.rv);

        // takeRequest blocks up to 5 seconds for the list load made when the sheet opened.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/jgb-company/get-position-list?"));
        assertTrue(request.getPath(), request.getPath().contains("group_id=9330"));
        assertTrue(request.getPath(), request.getPath().contains("page=1"));
        assertTrue(request.getPath(), request.getPath().contains("pagesize=20"));
        assertEquals("选择职位", ((TextView) root.findViewById(R.id.tv_title_in_snake)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_end_in_snake).getVisibility());

        layOut(list);
        // Row 1 is 安全员, already marked, so tapping it fires nothing; row 0 picks 施工员 and fires
        // once; tapping row 0 again fires nothing more, leaving selected as [1].
        list.getChildAt(1).performClick();
        list.getChildAt(0).performClick();
        list.getChildAt(0).performClick();

        assertEquals(1, selected.size());
        assertEquals(Integer.valueOf(1), selected.get(0));
    }

    @Test
    public void editModeStopsRowsFromBeingPicked() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"list\":["
                + "{\"id\":1,\"name\":\"施工员\"}]}}"));
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        List<Integer> selected = new ArrayList<>();
        // No position is preselected here.
        PositionItemSelectorBottomSheet dialog = PositionItemSelectorBottomSheet.create("company", "9331", null,
                new Listener() {
                    @Override
                    public void onItemSelected(PositionItemSelectorBottomSheet d, ItemOfProjectDto item) {
                        selected.add(item.id);
                    }
                });
        View root = show(dialog, 1);
        RecyclerView list = root.findViewById(R.id.rv);
        TextView end = root.findViewById(R.id.tv_end_in_snake);
        // In edit mode, tapping a row must not reach onItemSelected.
        end.performClick();
        assertEquals("取消", end.getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.bt_create_item).getVisibility());

        layOut(list);
        list.getChildAt(0).performClick();

        assertTrue(selected.isEmpty());
    }

    @Test
    public void savesAndDeletesAPositionOnTheServer() throws Exception {
        // Three replies are consumed in order: the list with 施工员 (id 1), the save returning id 5,
        // then an empty success for the delete.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"list\":[{\"id\":1,\"name\":\"施工员\"}]}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"id\":5}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{}}"));
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        List<String> events = new ArrayList<>();
        PositionItemSelectorBottomSheet dialog = PositionItemSelectorBottomSheet.create("company", "9332", null,
                new Listener() {
                    @Override
                    public void onItemDeleted(PositionItemSelectorBottomSheet d, ItemOfProjectDto item) {
                        events.add("deleted " + item.id);
                    }

                    @Override
                    public void onItemInserted(PositionItemSelectorBottomSheet d, ItemOfProjectDto item) {
                        events.add("inserted " + item.id);
                    }
                });
        View root = show(dialog, 1);
        RecyclerView list = root.findViewById(R.id.rv);
        // Takes the list request off the queue so the next takeRequest returns the save.
        server.takeRequest(5, TimeUnit.SECONDS);

        root.findViewById(R.id.bt_create_item).performClick();
        // Runs the transaction that shows the input dialog as a child fragment of the sheet,
        // tagged with its class's toString.
        shadowOf(Looper.getMainLooper()).idle();
        View input = ((SimpleCenterInputDialogFragment) dialog.getChildFragmentManager()
                .findFragmentByTag(SimpleCenterInputDialogFragment.class.toString())).requireView();
        ((EditText) input.findViewById(com.jz.common.R.id.common_et_center_input)).setText("资料员");
        input.findViewById(com.jz.common.R.id.common_tv_center_input_confirm).performClick();
        // The reply's id 5 becomes the new position's id, which onItemInserted reports.
        RecordedRequest save = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/jgb-company/edit-position", save.getPath());
        assertTrue(save.getBody().readUtf8().contains("group_id=9332"));
        // Waits for onItemInserted before the delete, so the new row exists.
        waitFor(() -> !events.isEmpty());

        root.findViewById(R.id.tv_end_in_snake).performClick();
        // Lays the list out after entering edit mode so the rows can be clicked.
        layOut(list);
        // Row 0 must be the new 资料员 entry, since the delete body is expected to carry id=5; the
        // test thus expects an inserted position at the top, above 施工员.
        list.getChildAt(0).findViewById(R.id.bt_delete).performClick();
        // The delete goes through a confirm dialog, and bt_right confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();
        RecordedRequest delete = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/jgb-company/del-position", delete.getPath());
        assertTrue(delete.getBody().readUtf8().contains("id=5"));
        waitFor(() -> events.size() >= 2);
        assertEquals("[inserted 5, deleted 5]", events.toString());
    }

    /** Shows the sheet and waits until its list holds the given number of rows. */
    private View show(PositionItemSelectorBottomSheet dialog, int rows) throws InterruptedException {
        dialog.show(controller.get().getSupportFragmentManager(), "positions");
        // Commits the show so requireView returns the sheet's view.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.requireView().findViewById(R.id.rv);
        // The adapter may not be set yet right after show, so the wait checks it for null first.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        return dialog.getView();
    }

    private static void layOut(RecyclerView list) {
        // An exact 1080 by 1920 measure and layout makes the RecyclerView create child views for
        // its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up silently after 200 rounds of 20 ms, about 4 seconds; the caller's next
        // assertions then report the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A listener that ignores every event a test does not override. */
    private abstract static class Listener implements PositionItemSelectorBottomSheet.OnEventListener {
        @Override
        public void onItemSelected(PositionItemSelectorBottomSheet d, ItemOfProjectDto item) {
        }

        @Override
        public void onItemDeleted(PositionItemSelectorBottomSheet d, ItemOfProjectDto item) {
        }

        @Override
        public void onItemInserted(PositionItemSelectorBottomSheet d, ItemOfProjectDto item) {
        }

        @Override
        public void onItemChanged(PositionItemSelectorBottomSheet d, ItemOfProjectDto item) {
        }
    }
}
