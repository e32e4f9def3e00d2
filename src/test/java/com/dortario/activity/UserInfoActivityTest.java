/*
 * Robolectric tests of UserInfoActivity covering three cases. A page extra opens a titled web view
 * with the app's user agent, cropping goes through a granted FileProvider URI, and a launch
 * without a page finishes the activity.
 */
package com.dortario.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dortario.widget.LJWebView;
import com.torlanex.jgj.corporate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void loadsTheGivenPageUnderTheContactTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        intent.putExtra("url", "my/info");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        LJWebView webView = activity.findViewById(R.id.webview);

        assertEquals("联系我们", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_title).getVisibility());
        String url = shadowOf(webView.getmWebView()).getLastLoadedUrl();
        // Only the suffix is checked, so the activity may put any base address in front of the
        // relative "my/info".
        assertTrue(url, url.endsWith("/my/info"));
        String userAgent = webView.getmWebView().getSettings().getUserAgentString();
        assertTrue(userAgent, userAgent.contains(";manage;ver="));
    }

    @Test
    public void cropsThroughAGrantedContentUriOfTheAppProvider() throws Exception {
        // FileProvider keeps a static cache of path configurations. Clearing it makes the provider
        // resolve paths against this test's application instead of reusing an entry left by an
        // earlier test in the same process.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        java.io.File src = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        // An empty file is enough here, because only the crop request's URI and flags are checked,
        // not any image content.
        src.createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        intent.putExtra("url", "my/info");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();

        activity.doCropPhoto(src.getAbsolutePath());
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("content", crop.getData().getScheme());
        assertEquals("com.torlanex.jgj.corporate.fileprovider", crop.getData().getAuthority());
        int rw = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        // Masking with both grant bits checks that read and write are each set, whatever other
        // flags the intent carries.
        assertEquals(rw, crop.getFlags() & rw);
    }

    @Test
    public void withoutAPageItCloses() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // No url extra is given, so the activity must already be finishing right after setup
        // completes.
        assertTrue(activity.isFinishing());
    }
}
