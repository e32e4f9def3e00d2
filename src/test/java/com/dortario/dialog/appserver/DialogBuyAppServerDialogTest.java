/*
 * Drives the company-service purchase popup from start to finish against a mock backend. The
 * package-list reply is queued first, then the page is opened through ActionStartUtils, and the
 * main looper is polled until a popup window is registered. The test checks the list request's
 * fields, the two grid entries, and the price and free-trial text. Picking the second package
 * updates the shown price, and tapping buy sends a pay request whose form fields are checked. The
 * popup is expected to still be showing after the pay reply, which carries only an order record
 * id.
 */
package com.dortario.dialog.appserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortario.util.ActionStartUtils;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** 企业服务 (launchCompanyServerPage, as the profile's expiry notice opens it): the company's packages, one bought; payment stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class DialogBuyAppServerDialogTest {
    @Rule public final MockBackend backend = new MockBackend();

    @Test
    public void listsTheCompanysPackagesAndBuysTheOnePicked() throws Exception {
        // The reply is queued before the page opens so it is ready for the list call. The free_day
        // value 7 is what the later free-trial text reports as "7天".
        backend.server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":["
                + "{\"id\":\"11\",\"name\":\"一年\",\"price\":\"999\",\"day\":\"365\",\"free_day\":7},"
                + "{\"id\":\"12\",\"name\":\"两年\",\"price\":\"1799\",\"day\":\"730\",\"free_day\":7}]}"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActionStartUtils.launchCompanyServerPage(activity, 1, 6, "c1");
        PopupWindow dialog = null;
        // Polls up to 200 times, 20 ms apart (about four seconds). Each round runs queued
        // main-thread work, since the popup only appears once the mock reply has been handled. The
        // loop stops as soon as a popup window is registered.
        for (int i = 0; i < 200 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            Thread.sleep(20);
        }
        RecordedRequest list = backend.server.takeRequest(5, TimeUnit.SECONDS);
        // The path and body are joined and URL-decoded, so the field checks pass whether the
        // values travel in the query string or in the form body.
        String sent = URLDecoder.decode(list.getPath() + list.getBody().readUtf8(), "UTF-8");
        assertTrue(sent, sent.contains("group/get-package-list") && sent.contains("group_id=c1") && sent.contains("class_type=company"));
        assertTrue(dialog.isShowing());
        GridView packages = dialog.getContentView().findViewById(R.id.grid_view);
        assertEquals(2, packages.getAdapter().getCount());
        assertEquals("¥ 999", ((TextView) dialog.getContentView().findViewById(R.id.txt_price_value)).getText().toString());
        assertEquals("7天免费使用已到期", ((TextView) dialog.getContentView().findViewById(R.id.txt_free)).getText().toString());

        // Position 1 is the second package (两年, id 12), so the shown price moves from ¥ 999 to ¥
        // 1799.
        packages.performItemClick(null, 1, 1);
        assertEquals("¥ 1799", ((TextView) dialog.getContentView().findViewById(R.id.txt_price_value)).getText().toString());
        // The pay reply is queued only now, so the list call consumed the first reply alone. This
        // one returns just a record id.
        backend.server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"record_id\":\"r9\"}}"));
        dialog.getContentView().findViewById(R.id.txt_buy).performClick();
        // getRequestCount also counts the list request that was already taken, so a count of 2
        // means the pay call has arrived.
        for (int i = 0; i < 200 && backend.server.getRequestCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecordedRequest pay = backend.server.takeRequest(5, TimeUnit.SECONDS);
        String order = URLDecoder.decode(pay.getBody().readUtf8(), "UTF-8");
        assertTrue(pay.getPath(), pay.getPath().contains("pay/groupAuthPay"));
        // package_id=12 ties the order to the grid item picked at position 1. group_id=c1 is the
        // last argument given to launchCompanyServerPage.
        assertTrue(order, order.contains("package_id=12") && order.contains("group_id=c1") && order.contains("pay_type=1"));
        shadowOf(Looper.getMainLooper()).idle();
        // A final idle pass lets the pay reply be processed before checking that the popup is
        // still up.
        assertTrue(dialog.isShowing());
    }
}
