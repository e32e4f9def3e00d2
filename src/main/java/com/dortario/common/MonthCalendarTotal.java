/*
 * Holds five totals as strings: total, working hours, manhour, overtime hours and overtime, each
 * with a plain getter and setter, in one Serializable object. Every value is text, so it must be
 * parsed before any arithmetic, and a field that was never set reads as null.
 */
package com.dortario.common;

public class MonthCalendarTotal implements java.io.Serializable {
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
    private String working_hours;

    public String getWorking_hours() {
        return working_hours;
    }

    public void setWorking_hours(String working_hours) {
        this.working_hours = working_hours;
    }
    private String manhour;

    public String getManhour() {
        return manhour;
    }

    public void setManhour(String manhour) {
        this.manhour = manhour;
    }
    private String overtime_hours;

    public String getOvertime_hours() {
        return overtime_hours;
    }

    public void setOvertime_hours(String overtime_hours) {
        this.overtime_hours = overtime_hours;
    }
    private String overtime;

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }
}
