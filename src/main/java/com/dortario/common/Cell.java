package com.dortario.common;

public class Cell implements java.io.Serializable {
    public Date date;
    public com.dortario.common.CalendarDetail recordAccount;
    public String lunarCalendar;
    public CalendarState state;
    public static String getCellData(org.joda.time.DateTime arg0, boolean arg1, boolean arg2) {
        return null;
    }
    public static class Date implements java.io.Serializable {
    private String dayOfMonth;

    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(String dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }
    private int millis;

    public int getMillis() {
        return millis;
    }

    public void setMillis(int millis) {
        this.millis = millis;
    }
    }
}
