/*
 * Opens MaterialOutInFlowActivity for one material against a MockBackend server and checks the
 * stock detail request, the header totals and the record list. The single queued reply carries the
 * material's fields, its totals and two records, the first with an added amount and the second
 * with a reduced one. After waiting for the records, the test checks the header texts, then taps
 * the second record and checks the detail intent it starts.
 */
package com.dortario.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.StockRecordList;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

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
public class MaterialOutInFlowActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void showsTheMaterialsTotalsAndItsRecords() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"material_name\":\"钢筋\",\"cat_name\":\"钢材\","
                + "\"standard\":\"Φ12\",\"model\":\"\",\"unit\":\"t\",\"reduce_stock_number\":\"5\",\"add_stock_number\":\"8\","
                + "\"surplus_stock_number\":\"3\",\"record_list\":[{\"id\":\"1\",\"stock_change_date\":\"2026-12-01\","
                + "\"add_stock_number\":\"8\",\"unit\":\"t\"},{\"id\":\"2\",\"stock_change_date\":\"2026-12-03\","
                + "\"reduce_stock_number\":\"5\",\"unit\":\"t\"}]}}"));
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setClass_type("team");
        info.setGroup_id("7301");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialOutInFlowActivity.class);
        intent.putExtra("group_info", info);
        // The id 42 travels as id in the stock-detail request body.
        intent.putExtra("id", 42);
        ActivityController<MaterialOutInFlowActivity> controller = Robolectric.buildActivity(MaterialOutInFlowActivity.class, intent).setup();
        MaterialOutInFlowActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter may not be set until data arrives, so the wait checks it for null before
        // counting; it idles the main looper up to 200 times, 20 ms apart.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecordedRequest request = server.takeRequest();
        assertEquals("/jgb-material/stock-detail", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("class_type=team") && body.contains("group_id=7301") && body.contains("id=42"));
        assertEquals("材料名称：钢筋", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        // Standard and model are joined by a slash, and the empty model shows as "-".
        assertEquals("Φ12/-", ((TextView) activity.findViewById(R.id.size)).getText().toString());
        // Counts show a label, a line break, then the number followed by the unit.
        assertEquals("出库\n5t", ((TextView) activity.findViewById(R.id.out_number)).getText().toString());
        assertEquals("剩余\n3t", ((TextView) activity.findViewById(R.id.surplus)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());

        // the outbound record opens its detail with the screen's group
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Measured at an exact 1920 height and laid out so both record rows exist as children.
        list.layout(0, 0, 1080, 1920);
        // Child 1 is the second record, the one with reduce_stock_number, so it opens as an
        // outbound record.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(StockDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", ((StockRecordList.Detail) detail.getSerializableExtra("BEAN")).getId());
        assertTrue(detail.getBooleanExtra("stock_out_record", false));
        // The detail gets this screen's group, 7301 from the intent.
        assertEquals("7301", ((GroupDiscussionInfo) detail.getSerializableExtra("group_info")).getGroup_id());
        controller.destroy();
    }
}
