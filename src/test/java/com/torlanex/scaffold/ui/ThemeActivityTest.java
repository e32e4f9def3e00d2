/*
 * Robolectric tests of the demo screen's buttons. The first test opens the message dialog, checks
 * its text and closes it with its button, then checks the progress values set by two buttons. The
 * second test points ARouter's static context at the test application through reflection, then
 * checks that the launch button starts the selector activity.
 */
package com.torlanex.scaffold.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.torlanex.scaffold.R;
import com.torlanex.scaffold.widget.ScaffoldHorizontalBubbleProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    @Test
    public void messageDialogShowsAndItsButtonClosesIt_progressFollowsTheToastButtons() {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();

        activity.findViewById(R.id.bt_single_contained_button_just_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowDialog returns the dialog shown most recently, which is the one the button just
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("This is a message.", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        TextView button = dialog.findViewById(R.id.bt_action);
        assertEquals("OK", button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        ScaffoldHorizontalBubbleProgressBar bar = activity.findViewById(R.id.bubble_progress_bar);
        activity.findViewById(R.id.bt_normal).performClick();
        // bt_normal sets progress to 0.5 and bt_success sets it to 1; both are compared with zero
        // tolerance.
        assertEquals(0.5f, bar.getProgress(), 0f);
        activity.findViewById(R.id.bt_success).performClick();
        assertEquals(1f, bar.getProgress(), 0f);
    }

    @Test
    public void launchWorkTypeSelectorOpensTheSelector() throws Exception {
        // ARouter keeps the first test's application; the route is navigated without a context.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // mContext is a static field, so null is passed as the receiver.
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        activity.findViewById(R.id.bt_launch_work_type_selector).performClick();
        // getNextStartedActivity takes the next intent from the application's queue of started
        // activities.
        android.content.Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.torlanex.workerimpl.ui.activity.WorkTypeSelectorActivity.class.getName(), next.getComponent().getClassName());
    }
}
