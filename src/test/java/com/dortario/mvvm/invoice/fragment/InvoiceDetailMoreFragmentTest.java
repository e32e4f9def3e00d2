/*
 * Opens InvoiceManagementDetailActivity against a mock server that returns one queued invoice
 * detail. It waits until the detail fragment has built its invoicing section and checks the
 * request that fetched the detail. It then reads the views of the fragment hosted in
 * fl_invoice_detail_more. One case has operate type 1 with invoicing data, pictures and
 * attachments; the other has operate type 2 with only a blank picture address.
 */
package com.dortario.mvvm.invoice.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dortario.mvvm.invoice.activity.InvoiceManagementDetailActivity;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.widget.PdfUpLoadView2;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.watcher.BankTextWatcher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class InvoiceDetailMoreFragmentTest {
    /**
     * The MockBackend rule supplies the MockWebServer; the server field is read from it when the
     * test instance is constructed.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    private View open(String invoice, int operateType) throws Exception {
        // The invoice JSON is wrapped in a success envelope with code 0 under result; one response
        // serves the single detail request.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":" + invoice + "}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceManagementDetailActivity.class);
        // createBundle adds the group id and type; the group id is later expected as group_id in
        // the request query.
        intent.putExtras(GroupIdBean.createBundle("inv-more-g", "company"));
        intent.putExtra("key_invoice_id", "31");
        intent.putExtra("key_operate_type", operateType);
        InvoiceManagementDetailActivity activity = Robolectric.buildActivity(InvoiceManagementDetailActivity.class, intent).setup().get();
        // The response is handled off the test thread, so this polls up to 250 times at 20 ms,
        // about five seconds, until ll_invoice_info exists.
        for (int i = 0; i < 250 && activity.findViewById(R.id.ll_invoice_info) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Waits at most five seconds for the recorded detail request.
        String path = server.takeRequest(5, TimeUnit.SECONDS).getPath();
        // Query parameter order is not fixed, so only the prefix and each id are checked.
        assertTrue(path, path.startsWith("/jgb-invoice/invoice-detail?") && path.contains("id=31") && path.contains("group_id=inv-more-g"));
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_invoice_detail_more).requireView();
    }

    @Test
    public void anExportInvoiceShowsItsInvoicingDataPicturesAndAttachments() throws Exception {
        View root = open("{\"id\":\"31\",\"operateType\":1,\"invoiceName\":\"甲公司\",\"taxpayerNo\":\"9131\","
                + "\"account\":\"6222020200001234567\",\"imageList\":[\"\",\"/c.jpg\"],\"resourceFileList\":[{}],\"remark\":\"备注\"}", 1);

        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_invoice_info).getVisibility());
        assertEquals("甲公司", ((TextView) root.findViewById(R.id.tv_invoice_name)).getText().toString());
        // The account number is compared with BankTextWatcher's transformed form, the same
        // transform the field shows.
        assertEquals(BankTextWatcher.transformBankStr("6222020200001234567"), ((TextView) root.findViewById(R.id.tv_account)).getText().toString());
        // the blank address is skipped
        assertEquals(1, ((GridView) root.findViewById(R.id.grid_view)).getAdapter().getCount());
        assertEquals(View.GONE, root.findViewById(R.id.tv_no_pic).getVisibility());
        // A single empty resource object still counts as one entry in the PDF view's list.
        assertEquals(1, ((PdfUpLoadView2) root.findViewById(R.id.pdf_upload_view)).getPdfList().size());
        assertEquals("备注", ((TextView) root.findViewById(R.id.et_remark)).getText().toString());
    }

    @Test
    public void aReceivedInvoiceHidesTheInvoicingDataAndShowsNoPicture() throws Exception {
        // The only picture address is blank and is skipped, so no picture remains and the
        // no-picture text appears.
        View root = open("{\"id\":\"31\",\"operateType\":2,\"imageList\":[\"\"]}", 2);

        // With operate type 2 the invoicing-data section is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.ll_invoice_info).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_no_pic).getVisibility());
    }
}
