/*
 * Starts LabourGroupQrActivity from the intent that actionStart records on a plain host activity.
 * It waits until the QR image has a drawable, stopping early if the activity finishes. Both tests
 * pass the same group with 12 members and two null arguments. One uses class type "team" and also
 * checks the name label and the default head. The other uses "company" and checks only that the
 * code is drawn without the activity finishing.
 */
package com.dortario.mvvm.laborteam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanex.jgj.corporate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LabourGroupQrActivityTest {

    @Test
    public void showsTheGroupWithItsMemberCountAndItsInviteCode() throws Exception {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        // The final argument, 12, appears in parentheses after the group name.
        LabourGroupQrActivity.actionStart(host.get(), "5", "木工班", "team", null, null, 12);
        // Reusing the intent actionStart actually fired means the extras arrive exactly as
        // actionStart builds them.
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        ActivityController<LabourGroupQrActivity> controller = Robolectric.buildActivity(LabourGroupQrActivity.class, intent).setup();
        LabourGroupQrActivity activity = controller.get();
        ImageView qrCode = activity.findViewById(R.id.labor_qr_code);
        // Polls up to 250 times at 20 ms. A finishing activity also ends the loop, so that failure
        // is reported by assertFalse rather than a missing drawable.
        for (int i = 0; i < 250 && qrCode.getDrawable() == null && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertFalse(activity.isFinishing());
        assertNotNull(qrCode.getDrawable());
        assertEquals("木工班(12)", ((TextView) activity.findViewById(R.id.labor_group_name)).getText().toString());
        // No member heads handed over: the default group head stands in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_default_grouphead).getVisibility());
        // Both controllers are destroyed so neither activity outlives the test.
        controller.destroy();
        host.destroy();
    }

    @Test
    public void showsTheInviteCodeOfACompanyGroupWithoutShareInfo() throws Exception {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        // Same arguments as above, but with class type "company".
        LabourGroupQrActivity.actionStart(host.get(), "5", "木工班", "company", null, null, 12);
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        ActivityController<LabourGroupQrActivity> controller = Robolectric.buildActivity(LabourGroupQrActivity.class, intent).setup();
        LabourGroupQrActivity activity = controller.get();
        ImageView qrCode = activity.findViewById(R.id.labor_qr_code);
        for (int i = 0; i < 250 && qrCode.getDrawable() == null && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertFalse(activity.isFinishing());
        assertNotNull(qrCode.getDrawable());
        controller.destroy();
        host.destroy();
    }
}
