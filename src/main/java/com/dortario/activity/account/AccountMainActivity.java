/*
 * Work-calendar home. onCreate copies the intent extras into fields, builds one
 * MonthCalendarFragment page for each of the twelve months ending with the current one, and opens
 * on the last page. The public getters expose the ids, flags and pager. setMonthStatisticsInfo
 * writes a month's totals into the statistics view, and checkPermission gates recording by role.
 * The role field is static, so all instances share it, and it holds the value from the most recent
 * onCreate.
 */
package com.dortario.activity.account;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.account.ui.adapter.CommonViewPagerAdapter;
import com.dortario.activity.BaseActivity;
import com.dortario.fragment.MonthCalendarFragment;
import com.dortario.util.CommonMethod;
import com.dortario.widget.ResetHeightViewPager;
import com.torlanex.jgj.corporate.R;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * 记工日历：按月翻页，最后一页为本月，下方为当月统计
 * extras: pid, group_id, company_id, pro_name, group_name, classType, USERNAME, role, is_admin_or_creator, array
 */
@Route(path = "/account/calendar/home")
public class AccountMainActivity extends BaseActivity {
    /**
     * 0 无权限，1 管理员，2 班组记工员，3 普通成员
     */
    public static int role;
    /**
     * Number of month pages; the current month is always page MONTH_COUNT - 1.
     */
    private static final int MONTH_COUNT = 12;
    private String proId;
    private String groupId;
    private String classType;
    private String proName;
    private boolean isAdminOrCreater;
    private List<Object> recorderLabourGroup;
    private ResetHeightViewPager calendarViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.features_activity_account_main);
        proId = getIntent().getStringExtra("pid");
        groupId = getIntent().getStringExtra("group_id");
        classType = getIntent().getStringExtra("classType");
        proName = getIntent().getStringExtra("pro_name");
        // Written to the static field, so the value outlives this activity and is overwritten by
        // the next onCreate.
        role = getIntent().getIntExtra("role", 0);
        isAdminOrCreater = getIntent().getBooleanExtra("is_admin_or_creator", false);
        // Unchecked cast of the serializable "array" extra; it is null when the extra is missing.
        recorderLabourGroup = (List<Object>) getIntent().getSerializableExtra("array");
        ((TextView) findViewById(R.id.tv_account_title)).setText(proName);

        DateTime now = new DateTime();
        List<DateTime> months = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < MONTH_COUNT; i++) {
            // Page i lies MONTH_COUNT - 1 - i months back, moved to day 1: with 12 pages, i = 0 is
            // eleven months ago and i = 11 is the current month.
            DateTime month = now.minusMonths(MONTH_COUNT - 1 - i).withDayOfMonth(1);
            months.add(month);
            MonthCalendarFragment fragment = new MonthCalendarFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("BEAN", month);
            bundle.putBoolean("BOOLEAN", true);
            bundle.putInt("fragmentPosition", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        TextView tvMonth = findViewById(R.id.tv_account_month);
        calendarViewPager = findViewById(R.id.vp_calendar);
        calendarViewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), fragments));
        calendarViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvMonth.setText(months.get(position).toString("yyyy年MM月"));
                // On every page switch, the pager height is reset for that page and that page's
                // fragment is asked to refreshData.
                calendarViewPager.resetHeight(position);
                ((MonthCalendarFragment) fragments.get(position)).refreshData();
            }
        });
        // Opens on the current month; the next line writes the same yyyy年MM月 label that page
        // MONTH_COUNT - 1 gives.
        calendarViewPager.setCurrentItem(MONTH_COUNT - 1);
        tvMonth.setText(now.toString("yyyy年MM月"));
    }

    public ResetHeightViewPager getCalendarViewPagaer() {
        return calendarViewPager;
    }

    /**
     * 当月统计：总工钱、上班时长、工数、加班时长、加班工数
     */
    public void setMonthStatisticsInfo(String total, String workingHours, String manhour, String overtimeHours, String overtime) {
        ((TextView) findViewById(R.id.tv_month_statistics)).setText("本月工钱：" + total + "元\n上班：" + workingHours + "小时（" + manhour
                + "个工）\n加班：" + overtimeHours + "小时（" + overtime + "个工）");
    }

    /**
     * 管理员和班组记工员才能记工
     */
    public boolean checkPermission() {
        // Roles 1 and 2 pass. Role 0, role 3 and any other value get a short notice and false.
        if (role == 1 || role == 2) {
            return true;
        }
        CommonMethod.makeNoticeShort(this, "你没有记工权限", false);
        return false;
    }

    public String getProId() {
        return proId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getClassType() {
        return classType;
    }

    public String getProName() {
        return proName;
    }

    public List<Object> getRecorderLabourGroup() {
        return recorderLabourGroup;
    }

    public boolean isAdminOrCreater() {
        return isAdminOrCreater;
    }
}
