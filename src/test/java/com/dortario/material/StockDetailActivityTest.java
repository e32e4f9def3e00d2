/*
 * Checks the stock record detail screen for a stock-in record and a stock-out record. open()
 * passes the record id and group through the intent, then polls until the name field is filled,
 * which shows the detail reply has been bound. Each test then reads texts and visibilities. The
 * two replies share RECORD and differ only in the fields appended to it.
 */
package com.dortario.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.StockRecordList;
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

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class StockDetailActivityTest {
    /**
     * Shared record fields that end with a comma, so each test can append its own closing fields;
     * price 2.5 and number 3 feed the total-price check.
     */
    private static final String RECORD = "\"stock_change_date\":\"2026-12-05\",\"material_name\":\"钢筋\",\"standard\":\"Φ12\","
            + "\"model\":\"HRB400\",\"price\":\"2.5\",\"unit\":\"t\",\"cat_name\":\"钢材\",\"number\":\"3\","
            + "\"source_type_name\":\"采购\",\"supplier_name\":\"\",\"owner_group\":\"钢筋班\",\"take_material_user_name\":\"李四\","
            + "\"stockman_user_name\":\"张三\",\"remark\":\"\",\"image_list\":[],";

    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<StockDetailActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * stockOut selects the stock-out variant through the "stock_out_record" extra; the record is
     * identified only by its id, 905.
     */
    private StockDetailActivity open(boolean stockOut) {
        StockRecordList.Detail detail = new StockRecordList.Detail();
        detail.setId("905");
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setClass_type("team");
        info.setGroup_id("7304");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockDetailActivity.class);
        intent.putExtra("BEAN", detail);
        intent.putExtra("group_info", info);
        intent.putExtra("stock_out_record", stockOut);
        controller = Robolectric.buildActivity(StockDetailActivity.class, intent).setup();
        StockDetailActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.name);
        // Up to 200 rounds of idling the main looper and sleeping 20 ms, stopping once the name
        // text is non-empty.
        for (int i = 0; i < 200 && name.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // open() declares no checked exceptions, so an interrupt is rethrown as a test
                // failure.
                throw new AssertionError(e);
            }
        }
        return activity;
    }

    private static String text(StockDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAStockInRecordWithItsTotalPriceChangeLogAndEditButton() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{" + RECORD
                + "\"log_list\":[{\"real_name\":\"张三\",\"create_time\":\"2026-12-06 09:00:00\",\"content\":\"数量由2改为3\"}],"
                + "\"is_allow_edit\":1}}"));
        StockDetailActivity activity = open(false);

        RecordedRequest request = server.takeRequest();
        assertEquals("/jgb-material/stock-record-detail", request.getPath());
        String body = request.getBody().readUtf8();
        // The form body must carry both the record id and the group id from the intent.
        assertTrue(body, body.contains("id=905") && body.contains("group_id=7304"));
        assertEquals("入库详情", text(activity, R.id.title));
        assertEquals("材料名称：钢筋", text(activity, R.id.name));
        // Standard and model are joined with a slash.
        assertEquals("Φ12/HRB400", text(activity, R.id.size));
        // The total is price times number, 2.5 × 3 = 7.5, shown with two decimals.
        assertEquals("总价：7.50元", text(activity, R.id.total_price));
        assertEquals("入库：3t", text(activity, R.id.number));
        // An empty remark is shown as a placeholder text rather than left blank.
        assertEquals("无", text(activity, R.id.remark));
        // With is_allow_edit at 1 the edit control shows, and the one log_list entry gives one log
        // row.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.l).getVisibility());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_log)).getAdapter().getItemCount());
    }

    @Test
    public void aStockOutRecordHidesThePricesAndShowsWhoTookItWithoutEditWhenNotAllowed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{" + RECORD + "\"is_allow_edit\":0}}"));
        StockDetailActivity activity = open(true);

        assertEquals("出库详情", text(activity, R.id.title));
        assertEquals("出库：3t", text(activity, R.id.number));
        // A stock-out record hides the unit price and total price and shows the receiver row,
        // filled from take_material_user_name.
        assertEquals(View.GONE, activity.findViewById(R.id.price).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.total_price).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_man_for_out).getVisibility());
        assertEquals("李四", text(activity, R.id.tv_receiver_for_out));
        // With is_allow_edit at 0 the edit control is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.l).getVisibility());
    }
}
