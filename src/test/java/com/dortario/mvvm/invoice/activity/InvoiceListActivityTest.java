/*
 * Runs InvoiceListActivity under Robolectric against queued MockWebServer responses and checks the
 * requests it sends. With "BOOLEAN" true and a team group id, the screen takes the project invoice
 * title and asks for page 1 of that team's project invoices. With "BOOLEAN" false, it lists two
 * invoices, tapping one opens InvoiceManagementDetailActivity, and confirming a filter reloads
 * page 1 with the chosen source and type. Responses are served in queue order, so each test queues
 * one response per expected request.
 */
package com.dortario.mvvm.invoice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class InvoiceListActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void projectInvoiceListAsksForPageOneOfTheTeamsProjectInvoices() throws Exception {
        // An empty result keeps the list empty; only the request and the title are checked.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceListActivity.class);
        // createBundle supplies group id "88" and class type "company", which must show up as
        // group_id=88 in the query.
        intent.putExtras(GroupIdBean.createBundle("88", "company"));
        intent.putExtra("team_group_id", "77");
        intent.putExtra("BOOLEAN", true);
        InvoiceListActivity activity = Robolectric.buildActivity(InvoiceListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = activity.findViewById(R.id.title);
        assertEquals(activity.getString(R.string.project_invoice_list), title.getText().toString());
        // takeRequest returns null after 5 s if no request came, and the test then fails on
        // getPath.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        String path = request.getPath();
        assertTrue(path, path.startsWith("/jgb-invoice/get-invoice-list?"));
        assertTrue(path, path.contains("is_pro=1"));
        assertTrue(path, path.contains("team_group_id=77"));
        // Requiring "?" or "&" before group_id stops a team_group_id parameter from satisfying the
        // check by substring.
        assertTrue(path, path.contains("&group_id=88") || path.contains("?group_id=88"));
        assertTrue(path, path.contains("page=1"));
    }

    @Test
    public void listsTheInvoicesOpensOneAndFiltersBySourceAndType() throws Exception {
        String page = "{\"code\":0,\"msg\":\"\",\"result\":[{\"id\":\"5\",\"operateType\":1,\"invoiceType\":1,\"unitName\":\"甲建材\",\"invoiceAmount\":\"100\"},"
                + "{\"id\":\"6\",\"operateType\":2,\"invoiceType\":2,\"unitName\":\"乙劳务\",\"invoiceAmount\":\"200\"}]}";
        // Two copies are queued: one answers the first load and the other answers the filtered
        // reload.
        server.enqueue(new MockResponse().setBody(page));
        server.enqueue(new MockResponse().setBody(page));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceListActivity.class);
        intent.putExtras(GroupIdBean.createBundle("88", "company"));
        intent.putExtra("BOOLEAN", false);
        InvoiceListActivity activity = Robolectric.buildActivity(InvoiceListActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Unlike the other polls, this loop assumes the adapter is already set after setup(); it
        // waits, for about 4 s at most, for the two rows.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The first recorded request is consumed here, so the later takeRequest returns the
        // filtered one instead of the initial load.
        server.takeRequest(5, TimeUnit.SECONDS);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Row 1 is the second invoice, id 6 with operateType 2.
        assertEquals("乙劳务", ((TextView) list.getChildAt(1).findViewById(R.id.tv_unit_name)).getText().toString());
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(InvoiceManagementDetailActivity.class.getName(), detail.getComponent().getClassName());

        // Opening the filter panel, then tapping two option texts and the confirm text, must yield
        // operate_type=2 and invoice_type=2 on a new page-1 request, and leave the filter button
        // selected.
        activity.findViewById(R.id.tv_filter).performClick();
        android.view.View filter = activity.findViewById(R.id.filtrate_view);
        click(filter, activity.getString(R.string.receive_invoice));
        click(filter, activity.getString(R.string.special_invoice));
        click(filter, "确定");
        RecordedRequest filtered = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(filtered.getPath(), filtered.getPath().contains("operate_type=2") && filtered.getPath().contains("invoice_type=2")
                && filtered.getPath().contains("page=1"));
        assertTrue(activity.findViewById(R.id.tv_filter).isSelected());
    }

    /**
     * The helper walks the view tree depth first and clicks every TextView whose text equals the
     * given text. If nothing matches, nothing happens; if several match, each one is clicked.
     */
    private static void click(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                click(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
