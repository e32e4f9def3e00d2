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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookWaterPicActivity.class)
                .putExtra("picUrl", "sign/2026/photo.jpg");
        LookWaterPicActivity activity = Robolectric.buildActivity(LookWaterPicActivity.class, intent).setup().get();
        assertTrue(activity.findViewById(R.id.look_water_pic).getVisibility() == View.VISIBLE);
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
