/*
 * Taps entries of the home head view inside a Robolectric activity and checks what each tap
 * starts, shows and reports. setUp stores a current company in GlobalVariable, hosts a fresh
 * HeadViewLayout and records every key passed to its click listener. tapFirst gives the view a
 * one-entry list and clicks that entry's row. An enabled entry should start its screen with the
 * current company's group id and report its key, while an entry with enable "0" should only toast
 * its message. tearDown resets GlobalVariable so the saved company does not reach later tests.
 */
package com.dortario.fragment.home.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.fragment.home.bean.TopListFunctionBean;
import com.dortario.mvvm.work_msg.activity.WorkMessageTodoActivity;
import com.jz.workspace.widget.transformers.TransformersView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeadViewLayoutTest {
    private AppCompatActivity activity;
    private HeadViewLayout headView;
    private final List<String> clickedKeys = new ArrayList<>();

    @Before
    public void setUp() {
        GroupDiscussionInfo current = new GroupDiscussionInfo();
        current.setGroup_id("7");
        current.setClass_type("company");
        current.setGroup_name("城南建设");
        GlobalVariable.saveProjectCompanyInfo(current);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        headView = new HeadViewLayout(activity);
        activity.setContentView(headView);
        // Each reported key lands in clickedKeys, so an empty list afterwards shows the listener
        // was never called.
        headView.setClickFunctionListener(clickedKeys::add);
    }

    @After
    public void tearDown() {
        GlobalVariable.reset();
    }

    private void tapFirst(TopListFunctionBean bean) {
        headView.setSettingListData(Collections.singletonList(bean));
        // The entry list is the RecyclerView inside the TransformersView that is the head view's
        // first child.
        RecyclerView list = ((TransformersView) headView.getChildAt(0)).getRecyclerView();
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two steps findViewHolderForAdapterPosition(0) returns null and the click fails;
        // the width is fixed at 1080 and the height capped at 400.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void theTodoEntryOpensTheCurrentCompanysTodoListAndReportsItsKey() {
        TopListFunctionBean todo = new TopListFunctionBean();
        todo.key = "qt_gn_db";
        todo.text = "待办";
        todo.redShow = true;

        tapFirst(todo);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkMessageTodoActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("is_red_show", false));
        assertEquals("7", started.getStringExtra("group_id"));
        assertEquals(Collections.singletonList("qt_gn_db"), clickedKeys);
    }

    @Test
    public void anEntryTheServerSwitchedOffOnlyShowsItsMessage() {
        TopListFunctionBean off = new TopListFunctionBean();
        off.key = "qt_gn_rc";
        off.text = "日程";
        off.enable = "0";
        off.msg = "日程暂未开放";

        tapFirst(off);

        assertEquals("日程暂未开放", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(clickedKeys.isEmpty());
    }
}
