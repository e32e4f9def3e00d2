/*
 * Checks the path from the mine screen's super member entry to the web screen. A tap in
 * MineFragment, hosted in a bare FragmentActivity, must start X5WebViewActivity with a relative
 * route. Building that activity from the recorded intent must then load the route resolved against
 * the mock server's URL.
 */
package com.dortario.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.dortario.fragment.MineFragment;
import com.dortario.util.Utils;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class X5WebViewActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        // MineFragment drops a tap within 500 ms of the last one (static, shared by every test)
        java.lang.reflect.Field lastClick = Utils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Static field, so the target object is null; 0 makes the first tap count as far from any
        // earlier one.
        lastClick.set(null, 0L);
    }

    @Test
    public void theSuperMemberEntryOpensTheWebRouteWhichLoadsTheRelativePageOnTheH5Host() throws Exception {
        // A plain FragmentActivity is enough to host the fragment; commitNow attaches it
        // synchronously, so its views exist for findViewById right away.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();

        host.findViewById(R.id.layout_super_member).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // The start may come from posted work, so the looper is idled up to 100 times, 20 ms
        // apart, until an intent is recorded.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(host).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(X5WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The extra holds the route with no host and no leading slash.
        assertEquals("jgjview/super-vip", next.getStringExtra("web_url"));

        ActivityController<X5WebViewActivity> controller = Robolectric.buildActivity(X5WebViewActivity.class, next).setup();
        WebView webView = controller.get().findViewById(R.id.webView);
        // The expected URL is this server's base plus the route, so the assertion holds only if
        // the host the web screen prefixes is this server's URL.
        assertEquals(server.url("/jgjview/super-vip").toString(), shadowOf(webView).getLastLoadedUrl());
        // This class has no @After, so the web activity is destroyed here.
        controller.destroy();
    }
}
