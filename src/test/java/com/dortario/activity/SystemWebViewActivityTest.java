/*
 * Starts the web view screen with an app path and a title, then checks the title bar and that the
 * last loaded URL ends with the path. It also checks that the user agent carries the ;manage;ver=
 * mark and that back finishes with result code 22.
 */
package com.dortario.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.torlanex.jgj.corporate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SystemWebViewActivityTest {

    @Test
    public void loadsTheAppPageWithTheAppMarksAndClosesWithResult22() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemWebViewActivity.class);
        // The path is joined to a base URL chosen by the activity; only the ending is checked
        // below.
        intent.putExtra("app", "department/list?id=5");
        intent.putExtra("title", "部门");
        SystemWebViewActivity activity = Robolectric.buildActivity(SystemWebViewActivity.class, intent).setup().get();
        BridgeWebView webView = activity.findViewById(R.id.webView);

        assertEquals("部门", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/department/list?id=5"));
        assertTrue(webView.getSettings().getUserAgentString().contains(";manage;ver="));

        // With one page loaded, back finishes the activity and sets result 22.
        activity.onBackPressed();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(22, shadow.getResultCode());
    }
}
