/*
 * Checks in Robolectric how the project info fragment shows a ProjectInfo.All that Gson parses
 * from server-style JSON. It covers the formatting of amounts, areas and epoch-second dates, the
 * "-" and "无" placeholders for missing values, and which fields a null or partly empty update
 * leaves untouched. Before each test the fragment is added to the content view of a fresh
 * activity.
 */
package com.dortario.mvvm.project.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jz.workspace.bean.resp.ProjectInfo;
import com.torlanex.jgj.corporate.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProjectInfoFragmentTest {
    private ProjectInfoFragment fragment;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = ProjectInfoFragment.newInstance("info");
        // commitNow creates the fragment's view synchronously, so the tests can read its TextViews
        // straight away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /**
     * Fails at once if the id is not in the fragment's layout, instead of failing later with a
     * NullPointerException on getText.
     */
    private String text(int id) {
        TextView view = fragment.requireView().findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }

    private static ProjectInfo.All parse(String json) {
        return new Gson().fromJson(json, ProjectInfo.All.class);
    }

    @Test
    public void showsTheProjectDetailAsTheServerSendsIt() {
        // Worked values: an investment of 1234567 shows as "12,345.67", divided by 100 with a
        // grouping comma. An area of 150050 shows as "1500.50", with two decimals and no comma.
        // plan_start_at 1700040000 is read as seconds and shows as 2023-11-15. A plan_end_at of 0
        // and a missing real start both show "-". An empty supervisor and a missing build unit
        // both show "无".
        fragment.updateData(parse("{\"investment_amount\":1234567,\"covered_area\":150050,"
                + "\"plan_start_at\":1700040000,\"plan_end_at\":0,\"address\":\"北京\",\"supervisor\":\"\","
                + "\"manager\":{\"name\":\"张三\"},\"creator\":{\"name\":\"李四\"},\"created_at\":1700040000}"));

        assertEquals("12,345.67", text(R.id.tv_invest_amount));
        assertEquals("1500.50", text(R.id.tv_build_area));
        assertEquals("2023-11-15", text(R.id.tv_plan_start_date));
        assertEquals("-", text(R.id.tv_plan_end_date));
        assertEquals("-", text(R.id.tv_real_start_date));
        assertEquals("北京", text(R.id.tv_pro_address));
        assertEquals("无", text(R.id.tv_supervise_unit));
        assertEquals("无", text(R.id.tv_build_unit));
        assertEquals("张三", text(R.id.tv_pro_manager));
        assertEquals("李四", text(R.id.tv_pro_creator));
        assertEquals("2023-11-15", text(R.id.tv_create_time));
    }

    @Test
    public void nullDataAndAnEmptyCreatorKeepWhatIsShown() {
        fragment.updateData(parse("{\"address\":\"上海\",\"creator\":{\"name\":\"李四\"}}"));
        // A null update returns early enough that the address from the previous update stays on
        // screen.
        fragment.updateData(null);
        assertEquals("上海", text(R.id.tv_pro_address));

        // An empty creator name keeps the previously shown creator. The missing address becomes
        // "无", and the missing created_at shows as the epoch date 1970-01-01, not "-" as a zero
        // plan_end_at does.
        fragment.updateData(parse("{\"creator\":{\"name\":\"\"}}"));
        assertEquals("李四", text(R.id.tv_pro_creator));
        assertEquals("无", text(R.id.tv_pro_address));
        assertEquals("1970-01-01", text(R.id.tv_create_time));
    }
}
