/*
 * Robolectric tests for AttendanceTypeActivity. They open the screen through its own
 * startActionIntent with a preselected type, check the two rows, then tap save. They check the
 * type returned as the "attendance_type" extra with RESULT_OK.
 */
package com.dortario.mvvm.statistics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.statistics.bean.AttendanceTypeBean;
import com.dortario.util.FastClickUtil;
import com.torlanex.jgj.corporate.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTypeActivityTest {

    /**
     * Idling the main looper after setup runs any work the activity posted while starting.
     */
    private AttendanceTypeActivity open(String attendanceType) {
        Intent intent = AttendanceTypeActivity.startActionIntent(RuntimeEnvironment.getApplication(), new Bundle(), attendanceType);
        AttendanceTypeActivity activity = Robolectric.buildActivity(AttendanceTypeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A RecyclerView creates child views only after measure and layout, so without this getChildAt
     * would return null.
     */
    private RecyclerView list(Activity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);
        return recyclerView;
    }

    @Test
    public void marksThePassedTypeAndReturnsTheTappedOneOnSave() {
        // Passing "2" ticks the second of the two rows.
        AttendanceTypeActivity activity = open("2");
        RecyclerView recyclerView = list(activity);
        assertEquals(2, recyclerView.getAdapter().getItemCount());
        assertFalse(((CheckBox) recyclerView.getChildAt(0).findViewById(R.id.cb_attendance_type)).isChecked());
        assertTrue(((CheckBox) recyclerView.getChildAt(1).findViewById(R.id.cb_attendance_type)).isChecked());

        // Tapping row 0 replaces the selection, so type "1" with its name is returned.
        recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The return value is discarded; the call is made for its effect just before the save
        // click, as in the other tests here.
        FastClickUtil.isSafeFastDoubleClick((android.view.View) null);
        activity.findViewById(R.id.btn_save).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        AttendanceTypeBean bean = (AttendanceTypeBean) shadow.getResultIntent().getSerializableExtra("attendance_type");
        assertEquals("1", bean.getType());
        assertEquals("固定时间上下班", bean.getName());
    }

    @Test
    public void savesNoTypeWhenNoneWasPassedOrTapped() {
        // With no type passed and no row tapped, save still returns RESULT_OK, but with no
        // attendance_type extra.
        AttendanceTypeActivity activity = open(null);
        shadowOf(Looper.getMainLooper()).idle();
        FastClickUtil.isSafeFastDoubleClick((android.view.View) null);
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(null, shadowOf(activity).getResultIntent().getSerializableExtra("attendance_type"));
    }
}
