package com.dortario.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.dortario.common.Cell;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;

/**
 * Day grid of one month page of the account calendar: the shared cell binding on the month cell
 * layout, with the cells' record backgrounds; a tap goes to the hosting fragment.
 */
public class MonthCalendarDataAapter extends CalendarDataAapter {

    public MonthCalendarDataAapter(android.app.Activity activity, ArrayList<Cell> list, AdapterView.OnItemClickListener onItemClickListener) {
        super(activity, list, R.layout.account_month_calendar_cell, true, onItemClickListener);
    }

    @Override
    void bindDifferentData(ViewHolder holder, int position, View view, Cell cell) {
    }
}
