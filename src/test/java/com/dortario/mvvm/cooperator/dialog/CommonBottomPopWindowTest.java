/*
 * Checks the bottom pop-up picker with two types, the first marked as selected. The test shows the
 * window over a plain activity, lays out its list and clicks the second row. The callback must
 * receive exactly that type. The mark must move from the first type to the second, and the window
 * must close.
 */
package com.dortario.mvvm.cooperator.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.cooperator.bean.CommonTypeDataBean;
import com.torlanex.jgj.corporate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonBottomPopWindowTest {

    /**
     * Builds a type bean with only its name and selected flag set.
     */
    private static CommonTypeDataBean type(String name, boolean selected) {
        CommonTypeDataBean bean = new CommonTypeDataBean();
        bean.setType_name(name);
        bean.setSelected(selected);
        return bean;
    }

    @Test
    public void pickingARowMovesTheSingleMarkReportsItAndCloses() {
        // A bare Activity is enough to host the window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CommonTypeDataBean> list = new ArrayList<>();
        list.add(type("项目方", true));
        list.add(type("供应商", false));
        List<CommonTypeDataBean> picked = new ArrayList<>();
        // picked::add collects each type the window reports, so the list size shows how often the
        // callback fired.
        CommonBottomPopWindow popWindow = new CommonBottomPopWindow(activity, list, "选择类型", picked::add);
        // The static helper shows the window over the activity; idling afterwards lets it attach
        // before isShowing is checked.
        CommonBottomPopWindow.showBottomPopWindow(activity, popWindow);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popWindow.isShowing());

        View content = popWindow.getContentView();
        assertEquals("选择类型", ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView recyclerView = content.findViewById(R.id.recyclerView);
        // The list inside the window has no rows until it is measured and laid out at a fixed
        // size.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        // One row for each of the two types.
        assertEquals(2, recyclerView.getChildCount());
        recyclerView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, picked.size());
        assertEquals("供应商", picked.get(0).getType_name());
        // The first type loses its mark when the second is picked, so only one type stays
        // selected.
        assertFalse(list.get(0).isSelected());
        assertTrue(list.get(1).isSelected());
        assertFalse(popWindow.isShowing());
    }
}
