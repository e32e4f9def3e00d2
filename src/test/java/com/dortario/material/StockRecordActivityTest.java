/*
 * Tests the stock list screen and the stock-out and stock-in flows it starts. setUp installs one
 * dispatcher that answers each backend path with fixed JSON and records the request bodies of the
 * paths under test. It serves the stock list from a field that each test sets before opening the
 * screen. Tests open the screen with the BOOLEAN extra on or off and wait on the main looper for
 * the lists to fill. They then check request bodies, visibilities and toasts. The flow tests build
 * each started screen from its intent and deliver results by hand.
 */
package com.dortario.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class StockRecordActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<StockRecordActivity> controller;
    /**
     * The dispatcher runs on the mock server's thread while tests read on the main thread, so
     * recorded bodies go into thread-safe lists.
     */
    private final List<String> stockListBodies = new CopyOnWriteArrayList<>();
    /**
     * Set by each test before open(); it is volatile so that the server thread sees the value.
     */
    private volatile String stockList;
    private final List<String> exportBodies = new CopyOnWriteArrayList<>();
    private final List<String> stockOutBodies = new CopyOnWriteArrayList<>();
    private final List<String> enterBodies = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Replies are chosen by path, so the many requests from several screens need no fixed
        // order; any unknown path gets a 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/jgb-material/get-all-category".equals(request.getPath())) {
                    // Two categories, the first with id "0", so the type list has two rows.
                    return new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"id\":\"0\",\"cat_name\":\"全部\"},"
                            + "{\"id\":\"31\",\"cat_name\":\"钢材\"}]}}");
                }
                if ("/jgb-material/get-export-stock-record".equals(request.getPath())) {
                    // Reading the body consumes it, so it is read once and stored for later
                    // assertions.
                    exportBodies.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"state\":1,\"values\":{}}");
                }
                if ("/jgb-material/stock-out".equals(request.getPath())) {
                    stockOutBodies.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"state\":1,\"values\":{}}");
                }
                if ("/jgb-material/get-default-labor-group".equals(request.getPath())) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":{\"group_id\":12,\"group_name\":\"木工班\"}}");
                }
                if ("/jgb-material/material-detail".equals(request.getPath())) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":{\"price\":\"35\"}}");
                }
                if ("/jgb-material/enter-warehouse".equals(request.getPath())) {
                    enterBodies.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"state\":1,\"values\":{}}");
                }
                if ("/jgb-material/stock-list".equals(request.getPath())) {
                    stockListBodies.add(request.getBody().readUtf8());
                    return new MockResponse().setBody(stockList);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * The BOOLEAN extra switches the screen's mode; group 7305 is expected in every request body
     * checked below.
     */
    private StockRecordActivity open(boolean recordMode) {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setClass_type("team");
        info.setGroup_id("7305");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockRecordActivity.class);
        intent.putExtra("group_info", info);
        intent.putExtra("BOOLEAN", recordMode);
        controller = Robolectric.buildActivity(StockRecordActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Polls at most 200 rounds of idling the main looper and sleeping 20 ms, and returns quietly
     * on timeout so that the later assertions report the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void listsCategoriesAndStockAndReloadsTheTappedCategory() throws Exception {
        stockList = "{\"state\":1,\"values\":{\"list\":[{\"id\":51,\"material_name\":\"钢筋\",\"unit\":\"t\","
                + "\"surplus_stock_number\":\"3\"}]}}";
        StockRecordActivity activity = open(true);
        RecyclerView types = activity.findViewById(R.id.type_list);
        RecyclerView materials = activity.findViewById(R.id.material_list);
        waitFor(() -> types.getAdapter().getItemCount() == 2 && materials.getAdapter().getItemCount() == 1);

        assertEquals(2, types.getAdapter().getItemCount());
        assertEquals(1, materials.getAdapter().getItemCount());
        // The first stock-list request carries the group id.
        assertTrue(stockListBodies.get(0).contains("group_id=7305"));
        // With the extra on, the bottom selection bar stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_select).getVisibility());

        // Layout is required before view holders exist for the tap below.
        types.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 300, 1920);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping the category with id 31 sends a second stock-list request.
        waitFor(() -> stockListBodies.size() == 2);

        String body = stockListBodies.get(1);
        // The reload filters by the tapped category and starts again at page 1.
        assertTrue(body, body.contains("cat_id=31") && body.contains("pg=1"));
    }

    @Test
    public void anEmptyStockOffersToAddMaterialUnlessSearching() throws Exception {
        stockList = "{\"state\":1,\"values\":{\"list\":[]}}";
        StockRecordActivity activity = open(false);
        View empty = activity.findViewById(R.id.empty_view);
        // Waits until the refresh layout hides, which happens once the empty reply has been bound.
        waitFor(() -> activity.findViewById(R.id.smartRefresh).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.smartRefresh).getVisibility());
        // With the extra off and the list empty, the screen offers add material and hides the
        // search entry.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_material).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.search).getVisibility());
    }

    @Test
    public void downloadAsksForStorageAndExportsTheGroupsStockRecord() throws Exception {
        stockList = "{\"state\":1,\"values\":{\"list\":[{\"id\":51,\"material_name\":\"钢筋\",\"unit\":\"t\","
                + "\"surplus_stock_number\":\"3\"}]}}";
        // Both storage permissions are granted up front, so the download goes straight to the
        // export request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StockRecordActivity activity = open(true);
        RecyclerView materials = activity.findViewById(R.id.material_list);
        waitFor(() -> materials.getAdapter().getItemCount() == 1);

        // The right title button belongs to another module's resources, so its id comes from that
        // module's R.
        activity.onClick(activity.findViewById(com.torlanex.workerimpl.R.id.right_title));
        waitFor(() -> !exportBodies.isEmpty());

        String body = exportBodies.get(0);
        // The export asks for the group's records with is_download=1.
        assertTrue(body, body.contains("group_id=7305") && body.contains("is_download=1"));
    }

    @Test
    public void thePickedMaterialsGoOutWithTheirQuantitiesToTheChosenGroup() throws Exception {
        // ARouter keeps the first test's application; its started screens must land on this one
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // mContext is static, so set takes null as the instance.
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        stockList = "{\"state\":1,\"values\":{\"list\":[{\"id\":51,\"material_name\":\"钢筋\",\"unit\":\"t\",\"surplus_stock_number\":\"3\"},"
                + "{\"id\":52,\"material_name\":\"水泥\",\"unit\":\"袋\",\"surplus_stock_number\":\"40\"}]}}";
        StockRecordActivity activity = open(false);
        RecyclerView materials = activity.findViewById(R.id.material_list);
        waitFor(() -> materials.getAdapter().getItemCount() == 2);
        materials.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        materials.layout(0, 0, 1080, 1920);
        // Row 1 is material 52; tapping it opens a quantity dialog.
        materials.findViewHolderForAdapterPosition(1).itemView.performClick();
        android.app.Dialog quantity = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) quantity.findViewById(R.id.common_et_center_input)).setText("12");
        // Confirming the dialog stores 12 as that material's quantity; commit then starts the
        // stock-out screen.
        quantity.findViewById(R.id.common_tv_center_input_confirm).performClick();
        activity.findViewById(com.jz.common.R.id.commit).performClick();
        // The stock-out screen is recorded on the application's shadow, where the ARouter context
        // starts it, not on the activity's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StockOutActivity.class.getName(), intent.getComponent().getClassName());

        StockOutActivity out = Robolectric.buildActivity(StockOutActivity.class, intent).setup().get();
        android.view.View confirm = out.findViewById(R.id.btn_commit);
        android.widget.EditText number = out.findViewById(R.id.edit_number);
        // The stock-out screen arrives prefilled with the quantity entered in the dialog.
        assertEquals("12", number.getText().toString());
        number.setText("");
        // The quantity is checked before the group, so this click only shows the quantity toast.
        confirm.performClick();
        assertEquals("请输入出库数量", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        number.setText("12");
        // With a quantity set but no group chosen, the group toast is shown.
        confirm.performClick();
        assertEquals("请选择领用班组", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        out.findViewById(R.id.tv_group).performClick();
        Intent groups = shadowOf(out).getNextStartedActivityForResult().intent;
        assertEquals(SelectGroupActivity.class.getName(), groups.getComponent().getClassName());
        com.dortario.common.LaborGroupInfo group = new com.dortario.common.LaborGroupInfo();
        group.setGroup_id(12);
        group.setGroup_name("木工班");
        // Delivers what SelectGroupActivity returns: result code 291 and a LaborGroupInfo under
        // "BEAN".
        shadowOf(out).receiveResult(groups, 291, new Intent().putExtra("BEAN", group));
        confirm.performClick();
        waitFor(out::isFinishing);
        // The body is form-encoded, so it is decoded before the JSON stock array is searched for.
        String body = java.net.URLDecoder.decode(stockOutBodies.get(0), "UTF-8");
        // Only the picked material 52 goes out, with its quantity as a string.
        assertTrue(body, body.contains("group_id=7305") && body.contains("labor_group_id=12") && body.contains("stock=[{\"id\":52,\"number\":\"12\"}]"));
    }

    @Test
    public void aChosenMaterialGoesIntoStockAtItsLastPriceForTheDefaultGroup() throws Exception {
        // Resets the static ARouter context as the previous test does, so that the screens started
        // here land on this test's application.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // An empty stock list makes the add material button visible.
        stockList = "{\"state\":1,\"values\":{\"list\":[]}}";
        StockRecordActivity activity = open(false);
        activity.findViewById(R.id.add_material).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MaterialEnterActivity.class.getName(), intent.getComponent().getClassName());

        MaterialEnterActivity enter = Robolectric.buildActivity(MaterialEnterActivity.class, intent).setup().get();
        android.widget.TextView group = enter.findViewById(R.id.tv_group);
        // The stock-in screen loads the default labor group (id 12) when it opens; waiting for its
        // name ensures labor_group_id is set before confirming.
        waitFor(() -> "木工班".contentEquals(group.getText()));
        View confirm = enter.findViewById(R.id.btn_commit);
        confirm.performClick();
        // The material is checked before the quantity.
        assertEquals("请选择材料", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        enter.findViewById(R.id.tv_material).performClick();
        Intent materials = shadowOf(enter).getNextStartedActivityForResult().intent;
        assertEquals(MaterialListActivity.class.getName(), materials.getComponent().getClassName());
        com.dortario.common.MaterialList.Detail material = new com.dortario.common.MaterialList.Detail();
        material.setId(51);
        material.setMaterial_name("钢筋");
        // Delivers what the material list returns, result 296 with the material under "BEAN",
        // after which the screen fetches that material's price.
        shadowOf(enter).receiveResult(materials, 296, new Intent().putExtra("BEAN", material));
        android.widget.EditText price = enter.findViewById(R.id.edit_price);
        // The price 35 from the material-detail reply is filled into the price field.
        waitFor(() -> "35".contentEquals(price.getText()));
        confirm.performClick();
        // With material and price set but no quantity, the quantity toast is shown.
        assertEquals("请输入入库数量", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        ((android.widget.EditText) enter.findViewById(R.id.edit_number)).setText("3");
        confirm.performClick();
        waitFor(enter::isFinishing);
        String body = enterBodies.get(0);
        // The stock-in body carries the group, material, quantity, fetched price and default labor
        // group.
        assertTrue(body, body.contains("group_id=7305") && body.contains("material_id=51") && body.contains("number=3")
                && body.contains("price=35") && body.contains("labor_group_id=12"));
    }
}
