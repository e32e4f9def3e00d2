/*
 * Pairs a MonthCalendarTotal in b_total with a list of CalendarDetail entries; both are plain
 * references stored and returned as given, and both stay null until set.
 */
package com.dortario.common;

import java.util.List;
public class MonthCalendar implements java.io.Serializable {
    private com.dortario.common.MonthCalendarTotal b_total;

    public com.dortario.common.MonthCalendarTotal getB_total() {
        return b_total;
    }

    public void setB_total(com.dortario.common.MonthCalendarTotal b_total) {
        this.b_total = b_total;
    }
    private java.util.List<com.dortario.common.CalendarDetail> list;

    public java.util.List<com.dortario.common.CalendarDetail> getList() {
        return list;
    }

    public void setList(java.util.List<com.dortario.common.CalendarDetail> list) {
        this.list = list;
    }
}
