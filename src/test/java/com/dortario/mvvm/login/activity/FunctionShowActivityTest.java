/*
 * Checks that the feature guide screen shows three banner pages and that its activation button
 * swaps the guide for AccountActivationApplyActivity. The activity is built and torn down inside
 * the single test.
 */
package com.dortario.mvvm.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dortario.util.FastClickUtil;
import com.torlanex.jgj.corporate.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FunctionShowActivityTest {

    @Before
    public void setUp() {
        // Called with a null view before the test and its result discarded, so whatever static
        // state the call leaves is in place before the activation click.
        FastClickUtil.isSafeFastDoubleClick((View) null);
    }

    @Test
    public void activatingLeavesTheGuideForTheApplyForm() {
        ActivityController<FunctionShowActivity> controller = Robolectric.buildActivity(FunctionShowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FunctionShowActivity.class)).setup();
        FunctionShowActivity activity = controller.get();
        com.youth.banner.Banner banner = activity.findViewById(R.id.banner);
        // The guide banner must hold exactly 3 pages.
        assertEquals(3, banner.getRealCount());

        activity.findViewById(R.id.ll_bottom_activation).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountActivationApplyActivity.class.getName(), next.getComponent().getClassName());
        // The guide closes itself as it starts the form, so Back does not return to it.
        assertTrue(activity.isFinishing());
        controller.destroy();
    }
}
