/*
 * Checks that the auto sign-in start switch keeps its state across visits. The switch shows on
 * when never set. One click turns it off, AutoSignInHelper then reports start off and end on, and
 * a freshly built second instance shows the same two states.
 */
package com.jz.sign.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jz.sign.utils.AutoSignInHelper;
import com.torlanex.scaffold.widget.ScaffoldSwitchView;
import com.torlanex.signimpl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoSignInSettingActivityTest {

    @Test
    public void turningOffTheClockInSwitchIsKeptForTheNextVisit() {
        AutoSignInSettingActivity activity = Robolectric.buildActivity(AutoSignInSettingActivity.class).setup().get();
        ScaffoldSwitchView start = activity.findViewById(R.id.switch_view_start);
        // never set: on
        assertTrue(start.isOpened());

        start.performClick();
        assertFalse(start.isOpened());
        // The two flags select which setting is read. (true, false) reads the start setting that
        // was just turned off. (false, true) reads the end setting, which was never touched and so
        // stays on.
        assertFalse(AutoSignInHelper.INSTANCE.isOpenAutoSignIn(true, false));
        assertTrue(AutoSignInHelper.INSTANCE.isOpenAutoSignIn(false, true));

        // A new instance has no view state from the first one, so its switch states can only come
        // from the stored settings.
        AutoSignInSettingActivity again = Robolectric.buildActivity(AutoSignInSettingActivity.class).setup().get();
        assertFalse(((ScaffoldSwitchView) again.findViewById(R.id.switch_view_start)).isOpened());
        assertTrue(((ScaffoldSwitchView) again.findViewById(R.id.switch_view_end)).isOpened());
    }
}
