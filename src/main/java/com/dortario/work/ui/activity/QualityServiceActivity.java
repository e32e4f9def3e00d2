/*
 * Hosts two pages of quality labour, workers and commando teams, and keeps the filter values
 * passed in the intent. onCreate copies the filters from the extras, sets up the ViewPager with
 * the two fragments, and links the radio tabs and the pager in both directions. The getters expose
 * the stored filters.
 */
package com.dortario.work.ui.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dortario.account.ui.adapter.CommonViewPagerAdapter;
import com.dortario.activity.BaseActivity;
import com.dortario.work.ui.fragment.QualityCommandoFragment;
import com.dortario.work.ui.fragment.QualityWorkersFragment;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 优质劳务：优质工人、优质突击队，两页共用筛选条件
 * extras: work_type, city_code, work_level, sort
 */
public class QualityServiceActivity extends BaseActivity {
    /**
     * Set once in onCreate from the extras and not changed afterwards. The strings are null when
     * absent; level and sort default to 0.
     */
    private String selectWorkId;
    private String selectCityCode;
    private int selectedWorkTypeLevel;
    private int sort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.features_activity_quality_service);
        selectWorkId = getIntent().getStringExtra("work_type");
        selectCityCode = getIntent().getStringExtra("city_code");
        selectedWorkTypeLevel = getIntent().getIntExtra("work_level", 0);
        sort = getIntent().getIntExtra("sort", 0);
        // Position 0 is the workers fragment and position 1 the commando fragment, matching the
        // tab mapping below.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new QualityWorkersFragment());
        fragments.add(new QualityCommandoFragment());
        ViewPager viewPager = findViewById(R.id.vp_quality);
        viewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), fragments));
        RadioGroup tab = findViewById(R.id.rg_quality_tab);
        // Any checked id other than the workers button selects page 1.
        tab.setOnCheckedChangeListener((group, checkedId) -> viewPager.setCurrentItem(checkedId == R.id.rb_quality_workers ? 0 : 1));
        // Swiping checks the matching tab. That check fires the listener above, which asks for the
        // page already shown.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tab.check(position == 0 ? R.id.rb_quality_workers : R.id.rb_quality_commando);
            }
        });
    }

    /**
     * Filter accessors that return the values read from the extras in onCreate.
     */
    public String getSelectWorkId() {
        return selectWorkId;
    }

    public String getSelectCityCode() {
        return selectCityCode;
    }

    public int getSelectedWorkTypeLevel() {
        return selectedWorkTypeLevel;
    }

    public int getSort() {
        return sort;
    }
}
