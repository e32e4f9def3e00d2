package com.dortario.adapter;

import java.util.List;
public class MonthCalendarDataAapter {
    public java.util.List<com.dortario.common.Cell> getList() {
        return null;
    }
    public void notifyDataSetChanged() {
    }
    public void updateList(String arg0) {
    }
    public MonthCalendarDataAapter(android.app.Activity arg0, String arg1, androidx.fragment.app.Fragment arg2) {
    }
    public MonthCalendarDataAapter() {
    }
}
