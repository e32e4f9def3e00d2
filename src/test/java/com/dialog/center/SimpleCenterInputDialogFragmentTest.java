/*
 * Checks under Robolectric that a SimpleCenterInputDialogFragment shown in an activity is no
 * longer present after that activity is recreated.
 */
package com.dialog.center;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SimpleCenterInputDialogFragmentTest {

    @Test
    public void recreatedWithItsScreenTheDialogClosesItself() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new SimpleCenterInputDialogFragment.Builder()
                .setTitleText("添加分项")
                .setPositiveButtonClickListener((dialog, clickedView) -> dialog.dismiss())
                .build()
                .show(controller.get().getSupportFragmentManager(), "input");
        // Drains the main looper so the show transaction commits before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();

        // recreate hands back the controller for the new activity instance; idling again lets
        // restored fragments settle.
        AppCompatActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The recreated activity's fragment manager finds nothing under the tag used in show.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("input"));
    }
}
