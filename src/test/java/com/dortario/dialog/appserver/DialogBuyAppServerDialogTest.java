package com.dortario.dialog.appserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortario.common.appserver.BuyAppServerInfo;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class DialogBuyAppServerDialogTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void buyingSendsThePreselectedPackageOfTheGroupWithWechatPay() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"record_id\":\"r1\"}}"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        List<BuyAppServerInfo> packages = new ArrayList<>();
        BuyAppServerInfo info = new BuyAppServerInfo();
        info.setId("5");
        info.setPrice("99");
        info.setName("年卡");
        info.setDay("365");
        info.setOrigin_price("199");
        packages.add(info);

        DialogBuyAppServerDialog dialog = new DialogBuyAppServerDialog(activity, 1, packages, 0, 0,
                "一号项目", "12", "team", null);
        TextView price = dialog.getContentView().findViewById(R.id.txt_price_value);
        assertTrue(price.getText().toString().contains("99"));

        dialog.getContentView().findViewById(R.id.txt_buy).performClick();
        RecordedRequest request = null;
        for (int i = 0; i < 200 && request == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            request = server.takeRequest(20, TimeUnit.MILLISECONDS);
        }
        assertNotNull(request);
        assertEquals("/v2/pay/groupAuthPay", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("package_id=5"));
        assertTrue(body, body.contains("group_id=12"));
        assertTrue(body, body.contains("pay_type=1"));
    }
}
