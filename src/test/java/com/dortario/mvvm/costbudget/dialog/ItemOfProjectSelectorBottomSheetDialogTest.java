/*
 * Tests the bottom sheet that lists a project's sub-items. It is shown inside a bare
 * AppCompatActivity, and its list is loaded from the mocked item-list request. The first test
 * marks the item with id 2 and records each selection the listener receives. The second test makes
 * the load fail with HTTP 500 and checks that RxJava's global error handler receives nothing. The
 * third recreates the activity and expects the sheet to be gone with no new request. The first two
 * tests reset the global handler in finally blocks.
 */
package com.dortario.mvvm.costbudget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.costbudget.bean.dto.ItemOfProjectDto;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ItemOfProjectSelectorBottomSheetDialogTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void listsTheItemsAndTappingTheMarkedOneClearsTheChoice() throws Exception {
        // The two items have ids 1 and 2. The second of them is the one marked below.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":["
                + "{\"id\":1,\"name\":\"土建\",\"pid\":0},{\"id\":2,\"name\":\"安装\",\"pid\":0}]}"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ItemOfProjectDto marked = new ItemOfProjectDto();
        marked.id = 2;
        marked.pid = 0;
        // Holds the ids of the selected items as boxed integers, or "none" when the listener
        // receives null.
        List<Object> selected = new ArrayList<>();
        // Creates a sheet for project "88" with the item whose id is 2 passed in as the marked
        // one.
        ItemOfProjectSelectorBottomSheetDialog dialog = ItemOfProjectSelectorBottomSheetDialog.create(
                ItemOfProjectSelectorBottomSheetDialog.PID_ITEM, "project", "88", true, marked,
                new ItemOfProjectSelectorBottomSheetDialog.OnEventListener() {
                    @Override
                    public void onItemInserted(ItemOfProjectSelectorBottomSheetDialog d, ItemOfProjectDto item) {
                    }

                    @Override
                    public void onItemChanged(ItemOfProjectSelectorBottomSheetDialog d, ItemOfProjectDto item) {
                    }

                    @Override
                    public void onItemSelected(ItemOfProjectSelectorBottomSheetDialog d, ItemOfProjectDto item) {
                        selected.add(item == null ? "none" : item.id);
                    }

                    @Override
                    public void onItemDeleted(ItemOfProjectSelectorBottomSheetDialog d, ItemOfProjectDto item) {
                    }
                });
        dialog.show(activity.getSupportFragmentManager(), "items");
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        RecyclerView list = root.findViewById(R.id.rv);
        // Polls until the adapter exists and shows both items, about four seconds at most.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/cost/item-list?"));
        // The item request carries return_son=1 in its query string.
        assertTrue(request.getPath(), request.getPath().contains("return_son=1"));
        assertEquals("选择分项", ((TextView) root.findViewById(R.id.tv_title_in_snake)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_end_in_snake).getVisibility());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Tapping the unmarked item 1 reports it as selected. Tapping the marked item 2 then
        // reports null, which is recorded as "none".
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();

        assertEquals(2, selected.size());
        assertEquals(1, selected.get(0));
        assertEquals("none", selected.get(1));
    }

    @Test
    public void aFailedListLoadReachesNoGlobalErrorHandler() throws Exception {
        // The only queued reply is an HTTP 500, so the item load fails.
        server.enqueue(new MockResponse().setResponseCode(500));
        List<Throwable> uncaught = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            ItemOfProjectSelectorBottomSheetDialog dialog = ItemOfProjectSelectorBottomSheetDialog.create(
                    ItemOfProjectSelectorBottomSheetDialog.PID_ITEM, "project", "88", true, null, null);
            dialog.show(activity.getSupportFragmentManager(), "items");
            shadowOf(Looper.getMainLooper()).idle();
            server.takeRequest(5, TimeUnit.SECONDS);
            // Idles a fixed 50 rounds, about one second, giving the failure time to reach any
            // error handler. There is no condition to wait on.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            // without an error consumer the failure ends the app
            assertTrue(uncaught.toString(), uncaught.isEmpty());
            // The failed load leaves the adapter with zero rows.
            assertEquals(0, ((RecyclerView) dialog.getView().findViewById(R.id.rv)).getAdapter().getItemCount());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void recreatedWithItsScreenTheDialogClosesWithoutAskingForItems() throws Exception {
        // An empty item list answers the first load, so only the request count matters in this
        // test.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[]}"));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ItemOfProjectSelectorBottomSheetDialog.create(ItemOfProjectSelectorBottomSheetDialog.PID_ITEM, "project", "88", true, null, null)
                .show(controller.get().getSupportFragmentManager(), "items");
        shadowOf(Looper.getMainLooper()).idle();
        // The first request is taken off the server here. After this point only a new request
        // could satisfy the final takeRequest.
        server.takeRequest(5, TimeUnit.SECONDS);

        // Recreating the activity destroys it and restores its fragments into a new instance.
        AppCompatActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The sheet is no longer found under its tag in the new activity.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("items"));
        // a re-created dialog has lost its type and group, so it must not ask for items
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
    }
}
