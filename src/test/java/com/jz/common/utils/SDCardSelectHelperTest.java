/*
 * Checks end to end that picking a video through SDCardSelectHelper copies its content on a
 * background thread and hands the copied file's path to the listener. A fake content URI supplies
 * the bytes and records which thread reads them. The stored file's content is then compared with
 * those bytes.
 */
package com.jz.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SDCardSelectHelperTest {

    @Test
    public void pickedVideoIsCopiedOffTheMainThreadAndItsPathArrives() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentActivity activity = controller.get();
        // The helper and its listener are set up while the activity is only created, before start
        // and resume run.
        SDCardSelectHelper helper = new SDCardSelectHelper(activity, true, true);
        List<List<String>> got = new ArrayList<>();
        helper.setFileListener(got::add);
        controller.start().resume();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Uri uri = Uri.parse("content://picker/v/a.mp4");
        Thread[] reader = new Thread[1];
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("video".getBytes()) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                // Recording the caller of read lets the test prove that the copy did not run on
                // the main looper's thread.
                reader[0] = Thread.currentThread();
                return super.read(b, off, len);
            }
        });

        helper.selectLocalVideoFileByExt(new String[]{"mp4"});
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // Polls for up to 500 rounds of 10 ms, about five seconds in total. Each round idles the
        // main looper, so a result posted back to it reaches the listener.
        for (int i = 0; i < 500 && got.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(reader[0]);
        assertNotEquals(Looper.getMainLooper().getThread(), reader[0]);
        assertEquals(1, got.size());
        // The listener's first list holds one path, and that file must contain exactly the
        // registered bytes.
        assertEquals("video", new String(Files.readAllBytes(new File(got.get(0).get(0)).toPath())));
    }
}
