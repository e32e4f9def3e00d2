/*
 * Feeds a list with work-time choices, one text row per WorkTime, and reports each tap to an
 * AccountSelectTimeDialog.SelectTimeListener. A row counts as selected when the text form of its
 * getWorkTimes value equals the selectTime given at construction. That row is drawn in the primary
 * color, and its tap passes isSame as true.
 */
package com.dortario.account.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.account.ui.dialog.AccountSelectTimeDialog;
import com.jz.workspace.bean.WorkTime;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * 工资模板里选择多少小时算一个工
 */
public class SelectWorkTimeAdapter extends BaseAdapter {
    private Activity activity;
    private String selectTime;
    private List<WorkTime> list;
    private AccountSelectTimeDialog.SelectTimeListener listener;

    public SelectWorkTimeAdapter(Activity activity, String selectTime, List<WorkTime> list, AccountSelectTimeDialog.SelectTimeListener listener) {
        this.activity = activity;
        this.selectTime = selectTime;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, so the list never asks getItem or getView for a position.
        return list == null ? 0 : list.size();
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
        // A recycled row is rebound in full (text, color and click listener), so nothing from its
        // old position carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.features_item_work_time, parent, false);
        }
        TextView textView = (TextView) convertView;
        WorkTime workTime = list.get(position);
        String time = String.valueOf(workTime.getWorkTimes());
        // The comparison is on text, so selectTime must be in the exact form String.valueOf gives
        // for getWorkTimes; a number written another way never matches.
        boolean isSelect = time.equals(selectTime);
        textView.setText(workTime.getWorkName());
        textView.setTextColor(ContextCompat.getColor(activity, isSelect ? R.color.scaffold_primary : R.color.color_333333));
        // The position and isSelect are captured when the row is bound, so the listener gets the
        // row index and whether that row was already the chosen one.
        textView.setOnClickListener(v -> listener.onSelected(workTime.getWorkName(), position, isSelect));
        return convertView;
    }
}
