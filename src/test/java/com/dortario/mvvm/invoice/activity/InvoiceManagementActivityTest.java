/*
 * Runs InvoiceManagementActivity under Robolectric with a Dispatcher that answers by path. List
 * requests are recorded in listPaths and answered with one invoice (id 31), statistics requests
 * get two totals, and any other path gets an empty result. One test waits for both answers, checks
 * the signed totals, the first list query and the extras passed when a row opens the detail
 * screen. The other posts invoice events while the screen is paused and checks that the list
 * reloads at page 1 only once it resumes, and not again on a later resume without an event.
 */
package com.dortario.mvvm.invoice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.utils.MoneyTextFormatUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class InvoiceManagementActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * The dispatcher runs on MockWebServer's threads while the test reads from its own, so the
     * list is synchronized.
     */
    private final List<String> listPaths = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        // A dispatcher is used instead of queued responses because the screen makes several
        // requests in no fixed order and may repeat the list request.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/jgb-invoice/get-invoice-list?")) {
                    listPaths.add(path);
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[{\"id\":\"31\",\"invoiceAmount\":\"1000\",\"operateType\":1,\"unitName\":\"华建\"}]}");
                }
                if (path.startsWith("/invoice/statistics")) {
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"proExpendAmount\":\"1000\",\"proIncomeAmount\":\"200\"}}");
                }
                // Every other path gets a success code with an empty result, so calls the test
                // ignores still complete.
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":\"\"}");
            }
        });
    }

    @Test
    public void showsTheTotalsAndTheInvoicesAndOpensOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceManagementActivity.class);
        intent.putExtras(GroupIdBean.createBundle("inv-manage-g", "company"));
        ActivityController<InvoiceManagementActivity> controller = Robolectric.buildActivity(InvoiceManagementActivity.class, intent).setup();
        InvoiceManagementActivity activity = controller.get();
        TextView export = activity.findViewById(R.id.tv_export_amount);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The loop waits up to 250 rounds of 20 ms (about 5 s) for both answers: a list row, and
        // an export total in the grouped "1,000" form.
        for (int i = 0; i < 250 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0
                || !export.getText().toString().contains("1,000")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The export total shows proExpendAmount with "+", and the receive total shows
        // proIncomeAmount with "-".
        assertEquals("+" + MoneyTextFormatUtil.formatAmount("1000"), export.getText().toString());
        assertEquals("-" + MoneyTextFormatUtil.formatAmount("200"), ((TextView) activity.findViewById(R.id.tv_receive_amount)).getText().toString());
        // a total the server leaves out shows as zero on page 1
        assertEquals("+0.00", ((TextView) activity.findViewById(R.id.tv_no_pro_export_amount)).getText().toString());
        // Index 0 is the first list request, sent when the screen opened.
        String path = listPaths.get(0);
        assertTrue(path, path.contains("group_id=inv-manage-g") && path.contains("class_type=company") && path.contains("page=1"));

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The single child is the one invoice, id 31, from the list response.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InvoiceManagementDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("31", started.getStringExtra("key_invoice_id"));
        // The default of 0 makes a missing extra fail instead of matching operate type 1.
        assertEquals(1, started.getIntExtra("key_operate_type", 0));
        assertEquals("inv-manage-g", started.getStringExtra(GroupIdBean.KEY_GROUP_ID));
        controller.destroy();
    }

    @Test
    public void anAddedInvoiceReloadsTheListOnlyOnReturn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceManagementActivity.class);
        intent.putExtras(GroupIdBean.createBundle("inv-manage-event-g", "company"));
        ActivityController<InvoiceManagementActivity> controller = Robolectric.buildActivity(InvoiceManagementActivity.class, intent).setup();
        // The events must be posted only after the first load has been recorded, so listPaths
        // starts at one entry.
        for (int i = 0; i < 250 && listPaths.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Pausing first is what defers the reload; the two events are then posted while the screen
        // is not resumed.
        controller.pause();
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.jz.common.bean.BaseEventBusBean("add_invoice_success"));
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.jz.common.bean.BaseEventBusBean("delete_invoice_success"));
        // The sleep and the idle give any reload time to reach the server. One recorded path then
        // shows that nothing reloaded while paused.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listPaths.size());

        controller.resume();
        // Resuming triggers the deferred reload, and the loop waits until its path is recorded.
        for (int i = 0; i < 250 && listPaths.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, listPaths.size());
        assertTrue(listPaths.get(1), listPaths.get(1).contains("page=1"));

        // a later return without a new event does not reload
        controller.pause().resume();
        // The sleep and the idle again give a stray reload time to arrive before the count is
        // checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, listPaths.size());
        controller.destroy();
    }
}
