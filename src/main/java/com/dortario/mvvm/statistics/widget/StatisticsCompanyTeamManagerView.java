/*
 * Shows one team's attendance counts in up to five labelled cells. In check-in mode only two cells
 * are used, labelled present and not present. Otherwise all five show: attendance, late, left
 * early, missing punch and absent. A null item shows "0" in every cell that is in use.
 */
package com.dortario.mvvm.statistics.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dortario.mvvm.statistics.bean.ListItemBean;
import com.torlanex.jgj.corporate.databinding.ItemStatisticsCompanyTeamManagerChildBinding;

public class StatisticsCompanyTeamManagerView extends LinearLayout {

    private ItemStatisticsCompanyTeamManagerChildBinding binding;

    /**
     * Both shorter constructors chain to the three-argument one, which is the only place the
     * layout is inflated.
     */
    public StatisticsCompanyTeamManagerView(Context context) {
        this(context, null);
    }

    public StatisticsCompanyTeamManagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatisticsCompanyTeamManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ItemStatisticsCompanyTeamManagerChildBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(ListItemBean item, boolean isCheckin) {
        // Each call first makes all five cells visible again, because an earlier check-in call may
        // have hidden the last three.
        binding.llTemp1.setVisibility(View.VISIBLE);
        binding.llTemp2.setVisibility(View.VISIBLE);
        binding.llTemp3.setVisibility(View.VISIBLE);
        binding.llTemp4.setVisibility(View.VISIBLE);
        binding.llTemp5.setVisibility(View.VISIBLE);
        if (isCheckin) {
            if (item != null) {
                binding.tvAttendance.setText(item.getAttendance_count());
                binding.tvLate.setText(item.getNot_attendance_count());
            } else {
                binding.tvAttendance.setText("0");
                binding.tvLate.setText("0");
            }
            binding.tvAttendanceName.setText("实出勤");
            binding.tvLateName.setText("未出勤");
            // The labels of the three hidden cells are not set in this mode; the other branch sets
            // their values and leaves their static labels as they are.
            binding.llTemp3.setVisibility(View.GONE);
            binding.llTemp4.setVisibility(View.GONE);
            binding.llTemp5.setVisibility(View.GONE);
        } else {
            // Both labels are reset here because a check-in call may have changed them.
            binding.tvAttendanceName.setText("出勤");
            binding.tvLateName.setText("迟到");
            if (item != null) {
                binding.tvAttendance.setText(item.getAttendance_count());
                binding.tvLate.setText(item.getLate_count());
                binding.tvLeaveEarly.setText(item.getLeave_early_count());
                binding.tvMissingCard.setText(item.getNot_clocked_count());
                binding.tvAbsenteeism.setText(item.getAbsenteeism_count());
            } else {
                binding.tvAttendance.setText("0");
                binding.tvLate.setText("0");
                binding.tvLeaveEarly.setText("0");
                binding.tvMissingCard.setText("0");
                binding.tvAbsenteeism.setText("0");
            }
        }
    }
}
