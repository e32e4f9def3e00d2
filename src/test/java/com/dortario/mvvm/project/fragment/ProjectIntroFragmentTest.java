/*
 * Checks in Robolectric how the project intro fragment reacts to updates. A non-empty brief is
 * shown with the MultipleStatusView's empty view hidden, and a null update changes nothing. An
 * empty brief brings up the empty view while the intro TextView keeps the earlier brief.
 */
package com.dortario.mvvm.project.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortario.widget.MultipleStatusView;
import com.google.gson.Gson;
import com.jz.workspace.bean.resp.ProjectInfo;
import com.torlanex.jgj.corporate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProjectIntroFragmentTest {

    @Test
    public void showsTheBriefAndSwitchesToEmptyWhenItIsGoneKeepingTheOldText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProjectIntroFragment fragment = ProjectIntroFragment.newInstance("intro");
        // commitNow makes requireView usable right after the transaction.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        TextView intro = root.findViewById(R.id.tv_pro_intro);
        MultipleStatusView status = root.findViewById(R.id.multipleView);

        fragment.updateData(new Gson().fromJson("{\"brief\":\"一期住宅，共12栋\"}", ProjectInfo.All.class));
        assertEquals("一期住宅，共12栋", intro.getText().toString());
        assertEquals(View.GONE, status.getEmptyView().getVisibility());

        // A null update neither shows the empty view nor touches the shown brief.
        fragment.updateData(null);
        assertEquals(View.GONE, status.getEmptyView().getVisibility());

        // An empty brief switches the status view to empty.
        fragment.updateData(new Gson().fromJson("{\"brief\":\"\"}", ProjectInfo.All.class));
        assertEquals(View.VISIBLE, status.getEmptyView().getVisibility());
        // The old text is not cleared, so the empty view is what hides it.
        assertEquals("一期住宅，共12栋", intro.getText().toString());
    }
}
