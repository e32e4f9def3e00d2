/*
 * Feeds a grid of work-time options, one text cell per WorkTime, capped at maxSize cells when
 * maxSize is positive. Cells whose WorkTime isOneWork are drawn in the primary color. When
 * setAccountTime(true) is in force, each label gets "小时" appended. A tap reports the position and
 * the plain work name to the GridViewItemListener.
 */
package com.dortario.account.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jz.workspace.bean.WorkTime;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * 工时选项表格，选中项为 oneWork
 */
public class WorkTimeAdapter extends BaseAdapter {
    private Activity activity;
    private List<WorkTime> list;
    private GridViewItemListener listener;
    private int maxSize;
    /**
     * 记工时长：文字后加“小时”
     */
    private boolean accountTime;

    public WorkTimeAdapter(Activity activity, List<WorkTime> list, GridViewItemListener listener, int maxSize) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
        this.maxSize = maxSize;
    }

    /**
     * The flag is read only in getView, so changing it after the grid is drawn shows up only once
     * the rows are bound again.
     */
    public void setAccountTime(boolean accountTime) {
        this.accountTime = accountTime;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        // With 9 items, maxSize 6 shows 6 cells, maxSize 12 shows 9, and maxSize 0 or below shows
        // all 9.
        return maxSize > 0 ? Math.min(maxSize, list.size()) : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.features_item_work_time, parent, false);
        }
        TextView textView = (TextView) convertView;
        WorkTime workTime = list.get(position);
        textView.setText(accountTime ? workTime.getWorkName() + "小时" : workTime.getWorkName());
        textView.setTextColor(ContextCompat.getColor(activity, workTime.isOneWork() ? R.color.scaffold_primary : R.color.color_333333));
        // The reported name is the raw work name, without the "小时" suffix that the label may show.
        textView.setOnClickListener(v -> listener.itemClick(position, workTime.getWorkName()));
        return convertView;
    }

    public interface GridViewItemListener {
        void itemClick(int position, String flag);
    }
}
