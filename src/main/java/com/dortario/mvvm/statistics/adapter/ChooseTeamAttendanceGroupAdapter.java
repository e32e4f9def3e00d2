/*
 * Binds each AttendanceBean to a simple selection row with the group's name and a mark shown only
 * for the selected group.
 */
package com.dortario.mvvm.statistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.statistics.bean.AttendanceBean;
import com.torlanex.jgj.corporate.R;

/**
 * Attendance groups to pick from: the group name and its selected mark.
 */
public class ChooseTeamAttendanceGroupAdapter extends BaseQuickAdapter<AttendanceBean, BaseViewHolder> {

    public ChooseTeamAttendanceGroupAdapter() {
        super(R.layout.item_simple_selection);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceBean item) {
        helper.setText(R.id.tv_name, item.getAttendanceGroupName());
        helper.getView(R.id.iv_flag_selected).setSelected(item.isSelected());
        // In this adapter library, setGone's flag means visible, so the mark appears only on
        // selected rows and takes no space on the others.
        helper.setGone(R.id.iv_flag_selected, item.isSelected());
    }
}
