/*
 * Opens SetExamStandardActivity with a course bean passed under the "BEAN" extra and checks the
 * title line built from the course's title and exercise count. It then checks that a pass count
 * above that count is refused with a toast, while one within it finishes the screen with result
 * 279 and the count in the int extra "exam_num".
 */
package com.selrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrivia.bean.TeachSelectCourseBean;
import com.torlanex.jgj.corporate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetExamStandardActivityTest {

    @Test
    public void returnsThePassCountWith279ButNotMoreThanTheExercises() {
        // Gson fills only the two fields the screen reads: the title and exercises_number 10.
        TeachSelectCourseBean course = new Gson().fromJson("{\"course_title\":\"高处作业\",\"exercises_number\":10}", TeachSelectCourseBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetExamStandardActivity.class);
        intent.putExtra("BEAN", course);
        SetExamStandardActivity activity = Robolectric.buildActivity(SetExamStandardActivity.class, intent).setup().get();
        assertEquals("高处作业（共10题）：", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        EditText num = activity.findViewById(R.id.et_num);

        // 12 is greater than the 10 exercises, so the toast appears and the screen stays open.
        num.setText("12");
        // The screen's own click handler is called directly with the confirm view.
        activity.onClick(activity.findViewById(R.id.txt_confirm));
        assertEquals("通过数量不能超过考题总数", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // 8 is no more than 10, so it is accepted and returned.
        num.setText("8");
        activity.onClick(activity.findViewById(R.id.txt_confirm));
        assertTrue(activity.isFinishing());
        assertEquals(279, shadowOf(activity).getResultCode());
        assertEquals(8, shadowOf(activity).getResultIntent().getIntExtra("exam_num", 0));
    }
}
