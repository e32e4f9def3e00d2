package com.dortario.mvvm.payment_request.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dortario.mvvm.payment_request.viewmodel.AddReceiveAccountViewModel;
import com.jz.basic.network.HostRedirect;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Before;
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
public class PaymentRequestDetailActivityTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        HostRedirect.set(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        HostRedirect.set(null);
        server.shutdown();
    }

    @Test
    public void anApproverSeesAgreeRefuseAndTransferOnARequestInApproval() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"id\":\"55\",\"statu\":\"1\",\"can_examine\":1,"
                + "\"has_pay_amount\":\"0\",\"group_id\":\"pdet2-g\",\"group_name\":\"工地\",\"company_id\":\"c1\","
                + "\"apply_user\":{\"uid\":\"someone-else\"}}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentRequestDetailActivity.class);
        intent.putExtras(AddReceiveAccountViewModel.createBundle("pdet2-g", "c0", "team", "c1"));
        intent.putExtra("id", "55");
        ActivityController<PaymentRequestDetailActivity> controller = Robolectric.buildActivity(PaymentRequestDetailActivity.class, intent).setup();
        PaymentRequestDetailActivity activity = controller.get();
        View agree = activity.findViewById(R.id.tv_agree);
        for (int i = 0; i < 200 && agree.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().startsWith("/jgb-payment-record/detail"));
        assertTrue(request.getPath().contains("id=55"));
        assertEquals(View.VISIBLE, agree.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_refuse).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_transfer_review).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void aRequestNoLongerThereClosesTheScreen() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":null}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentRequestDetailActivity.class);
        intent.putExtras(AddReceiveAccountViewModel.createBundle("pdet2-g2", "c0", "team", "c1"));
        intent.putExtra("id", "56");
        ActivityController<PaymentRequestDetailActivity> controller = Robolectric.buildActivity(PaymentRequestDetailActivity.class, intent).setup();
        PaymentRequestDetailActivity activity = controller.get();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
