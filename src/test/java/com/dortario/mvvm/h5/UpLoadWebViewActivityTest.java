/*
 * Launches UpLoadWebViewActivity under Robolectric with a "url" and an "isShowTitle" extra, then
 * checks what it loads and shows. One test checks the loaded URL, the user-agent marker, and a
 * back key with no page history closing the screen with result code 22. Another covers when the
 * header is shown or hidden, and the last checks that an empty URL closes the screen at once. Each
 * controller is destroyed after use.
 */
package com.dortario.mvvm.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.jz.basic.network.HostRedirect;
import com.torlanex.jgj.corporate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UpLoadWebViewActivityTest {

    /**
     * The helper runs the activity through resume; the caller owns the returned controller and
     * must destroy it.
     */
    private ActivityController<UpLoadWebViewActivity> open(String url, boolean showTitle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpLoadWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isShowTitle", showTitle);
        return Robolectric.buildActivity(UpLoadWebViewActivity.class, intent).setup();
    }

    @Test
    public void loadsThePageAndBackWithNoHistoryClosesWithResult22() {
        ActivityController<UpLoadWebViewActivity> controller = open("https://example.test/page#topdisplay=1", true);
        UpLoadWebViewActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.webView);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.head).getVisibility());
        // The expected value goes through HostRedirect.rewrite too, so the check holds whatever
        // host mapping is active in tests.
        assertEquals(HostRedirect.rewrite("https://example.test/page#topdisplay=1"), shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getUserAgentString().contains(";manage;ver="));

        // Both the down and up events are sent. A freshly loaded WebView has no back history, so
        // the key closes the activity rather than navigating back.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(22, shadowOf(activity).getResultCode());
        controller.destroy();
    }

    @Test
    public void hidesTheHeaderForFirstHostPagesWithoutTopDisplay() {
        // The nm.host-one.example URL hides the header even with isShowTitle true, unless it
        // carries #topdisplay=1. The other host follows isShowTitle alone, as the false case below
        // shows.
        ActivityController<UpLoadWebViewActivity> controller = open("https://nm.host-one.example/a", true);
        assertEquals(View.GONE, controller.get().findViewById(R.id.head).getVisibility());
        controller.destroy();

        controller = open("https://nm.host-one.example/a#topdisplay=1", true);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.head).getVisibility());
        controller.destroy();

        controller = open("https://example.test/page", false);
        assertEquals(View.GONE, controller.get().findViewById(R.id.head).getVisibility());
        controller.destroy();
    }

    @Test
    public void finishesWithoutAUrl() {
        ActivityController<UpLoadWebViewActivity> controller = open("", true);
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }
}
