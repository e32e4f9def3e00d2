/*
 * Shows seven attendance filter tabs, each labelled with its count, where tapping one selects it.
 * setData calls initViewStatus, which gives each tab its key string as a tag, puts the tab in
 * viewList and sets this view as its click listener. A tap restyles every tab in viewList,
 * highlighting the one whose tag matches. It then passes that tag to the SelectMenuChangeListener.
 * Until setData has run, viewList is empty and no tab has a listener, so taps do nothing.
 */
package com.dortario.mvvm.statistics.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.mvvm.statistics.bean.ListItemBean;
import com.torlanex.jgj.corporate.databinding.ItemStatisticsCompanyTeamManagerChildWithSelectBinding;
import com.torlanex.scaffold.jgjui.layout.JGJUIFrameLayout;
import com.jz.common.R;

import java.util.ArrayList;
import java.util.List;

public class StatisticsCompanyTeamManagerWithSelectView extends LinearLayout implements View.OnClickListener {

    /**
     * The tags given to the seven tabs, passed unchanged to onSelectChanged as search_class.
     */
    public static final String ATTENDANCE = "attendance";
    public static final String NOT_ATTENDANCE = "not_attendance";
    public static final String LATE = "late";
    public static final String LEAVE_EARLY = "leave_early";
    public static final String NOT_CLOCKED = "not_clocked";
    public static final String ABSENTEEISM = "absenteeism";
    public static final String OUTWORKER = "outwork";
    private ItemStatisticsCompanyTeamManagerChildWithSelectBinding binding;
    /**
     * Optional; when null, taps still change the highlight but no one is told.
     */
    private SelectMenuChangeListener mListener;
    /**
     * Filled by initViewStatus and used by changeButonStatus to restyle every tab.
     */
    private List<JGJUIFrameLayout> viewList;

    public interface SelectMenuChangeListener {
        void onSelectChanged(String search_class);
    }

    public StatisticsCompanyTeamManagerWithSelectView(Context context) {
        this(context, null);
    }

    public void setOnMenuSelectListener(SelectMenuChangeListener listener) {
        this.mListener = listener;
    }

    public StatisticsCompanyTeamManagerWithSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatisticsCompanyTeamManagerWithSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ItemStatisticsCompanyTeamManagerChildWithSelectBinding.inflate(LayoutInflater.from(context), this, true);
        viewList = new ArrayList<>();
    }

    public void setData(ListItemBean item, boolean isCheckin) {
        // The tags and listeners are set up again on every call; the current highlight is kept.
        initViewStatus();
        // Each tab reads "label(count)"; with a null item every count shows as 0.
        if (item != null) {
            binding.tvAttendance.setText("出勤(" + item.getAttendance_count() + ")");
            binding.tvAttendanceNo.setText("未出勤(" + item.getNot_attendance_count() + ")");
            binding.tvLate.setText("迟到(" + item.getLate_count() + ")");
            binding.tvLeaveEarly.setText("早退(" + item.getLeave_early_count() + ")");
            binding.tvMissingCard.setText("缺卡(" + item.getNot_clocked_count() + ")");
            binding.tvAbsenteeism.setText("旷工(" + item.getAbsenteeism_count() + ")");
            binding.tvOutworker.setText("外勤(" + item.getOutwork_count() + ")");
        } else {
            binding.tvAttendance.setText("出勤(0)");
            binding.tvAttendanceNo.setText("未出勤(0)");
            binding.tvLate.setText("迟到(0)");
            binding.tvLeaveEarly.setText("早退(0)");
            binding.tvMissingCard.setText("缺卡(0)");
            binding.tvAbsenteeism.setText("旷工(0)");
            binding.tvOutworker.setText("外勤(0)");
        }
    }

    private void initViewStatus() {
        // Cleared first so that repeated setData calls do not add each tab to the list more than
        // once.
        viewList.clear();
        binding.flAttendance.setTag(ATTENDANCE);
        binding.flAttendanceNo.setTag(NOT_ATTENDANCE);
        binding.flLate.setTag(LATE);
        binding.flLeaveEarly.setTag(LEAVE_EARLY);
        binding.flMissingCard.setTag(NOT_CLOCKED);
        binding.flAbsenteeism.setTag(ABSENTEEISM);
        binding.flOutworker.setTag(OUTWORKER);
        viewList.add(binding.flAttendance);
        viewList.add(binding.flAttendanceNo);
        viewList.add(binding.flLate);
        viewList.add(binding.flLeaveEarly);
        viewList.add(binding.flMissingCard);
        viewList.add(binding.flAbsenteeism);
        viewList.add(binding.flOutworker);
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setVisibility(View.VISIBLE);
            viewList.get(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        changeButonStatus(view);
        if (mListener != null) {
            // The tag is always one of the key constants, because initViewStatus sets it on every
            // view that uses this listener.
            mListener.onSelectChanged((String) view.getTag());
        }
    }

    /**
     * @param view 选中控件
     * @description 改变button的状态
     */
    private void changeButonStatus(View view) {
        for (View view1 : viewList) {
            // Tags are compared with equals, so the tapped tab's tag must not be null.
            // initViewStatus makes sure of that.
            setSelect(view1, view.getTag().equals(view1.getTag()));
        }
    }

    private void setSelect(View view, boolean isSelect) {
        // Each tab must be a JGJUIFrameLayout whose first child is its TextView; any other layout
        // makes these casts fail.
        JGJUIFrameLayout frameLayout = (JGJUIFrameLayout) view;
        TextView textView = (TextView) frameLayout.getChildAt(0);
        // A selected tab gets the light primary background and primary text colour; the others get
        // the plain surface background and medium text colour.
        frameLayout.setBackgroundResource(isSelect ? R.color.scaffold_primary_a10 : R.color.scaffold_surface_top_light);
        textView.setTextColor(ContextCompat.getColor(view.getContext(), isSelect ? com.torlanex.useri.R.color.scaffold_primary : R.color.scaffold_text_medium_dark));
    }
}
