/*
 * Binds each AttendanceTypeBean to one item_attendance_type row. The adapter only shows the
 * selected flag, so to change the choice, update the beans and refresh the list.
 */
package com.dortario.mvvm.statistics.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.statistics.bean.AttendanceTypeBean;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * The attendance types to pick from: name, description, the people each suits, and the mark on
 * the one picked.
 */
public class AttendanceTypeAdapter extends BaseQuickAdapter<AttendanceTypeBean, BaseViewHolder> {

    public AttendanceTypeAdapter(List<AttendanceTypeBean> data) {
        super(R.layout.item_attendance_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceTypeBean item) {
        helper.setText(R.id.tv_attendance_type_name, item.getName());
        helper.setText(R.id.tv_attendance_type_desc, item.getDesc());
        // The prefix is joined to the bean's text as it stands.
        helper.setText(R.id.tv_attendance_type_people, "适用于：" + item.getSuitablePeople());
        CheckBox checkBox = helper.getView(R.id.cb_attendance_type);
        // The check state is set on every bind because rows are recycled. Without it, a reused row
        // would keep another item's tick.
        checkBox.setChecked(item.isSelected());
    }
}
