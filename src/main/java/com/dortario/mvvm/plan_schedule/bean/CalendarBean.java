/*
 * Holds one calendar cell's year, month and day as strings. The schedule view model fills month
 * and day zero-padded, so joining year-month-day gives the yyyy-MM-dd form that plan dates use.
 */
package com.dortario.mvvm.plan_schedule.bean;

import java.io.Serializable;

public class CalendarBean implements Serializable {
    private String day;
    private String month;
    private String year;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
