/*
 * Checks that the top fragment shows a unit's name and type label from the detail bean it is
 * given. Each test hosts the fragment in a bare activity and reads the shown views; with no bean,
 * the title is empty and the type label is hidden.
 */
package com.dortario.mvvm.unitinfo.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortario.mvvm.unitinfo.bean.DetailInfoBean;
import com.torlanex.jgj.corporate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanyInfoShowTopFragmentTest {

    /**
     * Builds and starts a plain activity, then attaches the fragment to its content frame and
     * returns the fragment's view, which the assertions read directly.
     */
    private View show(DetailInfoBean bean) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CompanyInfoShowTopFragment fragment = CompanyInfoShowTopFragment.getInstance(bean);
        // commitNow runs the transaction at once, so the view already exists when requireView is
        // called on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    @Test
    public void showsTheUnitNameAndItsType() {
        DetailInfoBean bean = new DetailInfoBean();
        bean.setUnit_name("建工集团");
        bean.setTag_type_name("总包单位");
        View view = show(bean);

        assertEquals("建工集团", ((TextView) view.findViewById(R.id.tv_title_top)).getText().toString());
        TextView type = view.findViewById(R.id.tv_type_top);
        assertEquals("总包单位", type.getText().toString());
        assertEquals(View.VISIBLE, type.getVisibility());
    }

    @Test
    public void withoutDetailBothTextsAreEmptyAndTheTypeIsHidden() {
        // A null bean is passed on purpose, to cover a screen opened before any detail has
        // arrived.
        View view = show(null);

        assertEquals("", ((TextView) view.findViewById(R.id.tv_title_top)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.tv_type_top).getVisibility());
    }
}
