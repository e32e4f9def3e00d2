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
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceListActivity.class);
        intent.putExtras(GroupIdBean.createBundle("88", "company"));
        intent.putExtra("team_group_id", "77");
        intent.putExtra("BOOLEAN", true);
        InvoiceListActivity activity = Robolectric.buildActivity(InvoiceListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = activity.findViewById(R.id.title);
        assertEquals(activity.getString(R.string.project_invoice_list), title.getText().toString());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        String path = request.getPath();
        assertTrue(path, path.startsWith("/jgb-invoice/get-invoice-list?"));
        assertTrue(path, path.contains("is_pro=1"));
        assertTrue(path, path.contains("team_group_id=77"));
        assertTrue(path, path.contains("&group_id=88") || path.contains("?group_id=88"));
        assertTrue(path, path.contains("page=1"));
    }
}
