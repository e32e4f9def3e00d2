/*
 * Checks that the debug screen's recruitment button starts the recruitment detail screen with a
 * fixed recruitment_id extra.
 */
package com.dortario.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torlanex.jgj.corporate.R;
import com.torlanex.workerimpl.ui.activity.RecruitmentDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Test
    public void opensTheSampleRecruitmentDetail() {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();

        activity.findViewById(R.id.bt_launch_recruitment_detail).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecruitmentDetailActivity.class.getName(), started.getComponent().getClassName());
        // getLongExtra falls back to 0, so a missing extra fails this comparison instead of
        // throwing.
        assertEquals(402489565L, started.getLongExtra("recruitment_id", 0));
    }
}
