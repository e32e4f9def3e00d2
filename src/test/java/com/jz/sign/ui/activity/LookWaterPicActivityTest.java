/*
 * Covers the watermark photo screen. The first test opens it with a relative path and only checks
 * the image view and the back button. The second serves the photo from a local MockWebServer,
 * clicks share, and waits for a chooser intent whose clip data holds a content URI for a saved
 * .jpg.
 */
package com.jz.sign.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.torlanex.signimpl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The watermark photo screen opens on the photo its caller hands it ("picUrl") and its back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LookWaterPicActivityTest {

    @Test
    public void opensOnThePhotoAndBackClosesIt() {
        // This picUrl is never fetched from a test server; only the image view's visibility and
        // the finishing state are checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookWaterPicActivity.class)
                .putExtra("picUrl", "sign/2026/photo.jpg");
        LookWaterPicActivity activity = Robolectric.buildActivity(LookWaterPicActivity.class, intent).setup().get();
        assertTrue(activity.findViewById(R.id.look_water_pic).getVisibility() == View.VISIBLE);
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSavesThePhotoToTheAppsPicturesFolderAndHandsItToTheChooser() throws Exception {
        // FileProvider keeps a static per-authority cache of path strategies. Clearing it through
        // reflection makes the provider rebuild its roots from this test's application, not one
        // cached by an earlier test.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // Glide is kept across tests; start it afresh on this test's application
        com.bumptech.glide.Glide.tearDown();
        // A server local to this test, not the MockBackend rule. It is shut down before the
        // assertions run.
        okhttp3.mockwebserver.MockWebServer server = new okhttp3.mockwebserver.MockWebServer();
        // the screen shows the photo and the share loads it again: every request gets it
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                // Any request gets the same three-byte body, whether it comes from showing the
                // image or from the share reloading it.
                return new okhttp3.mockwebserver.MockResponse().setBody(new okio.Buffer().write(new byte[]{1, 2, 3}));
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookWaterPicActivity.class)
                .putExtra("picUrl", server.url("/sign/photo.jpg").toString());
        LookWaterPicActivity activity = Robolectric.buildActivity(LookWaterPicActivity.class, intent).setup().get();

        activity.findViewById(R.id.water_share_linear).performClick();
        Intent chooser = null;
        // The share completes off the main thread. This polls up to 1000 rounds of 20 ms, about 20
        // seconds, for the next started activity.
        for (int i = 0; i < 1000 && chooser == null; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            chooser = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        server.shutdown();
        // The failure message carries the latest toast text and the server's request count, so a
        // timeout shows whether the download was reached.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + server.getRequestCount(),
                chooser != null && Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        android.net.Uri uri = chooser.getClipData().getItemAt(0).getUri();
        assertTrue(String.valueOf(uri), uri.toString().startsWith("content://") && uri.toString().endsWith(".jpg"));
    }
}
