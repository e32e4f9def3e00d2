/*
 * Holds attendance counts by status: attendance, absenteeism, late, leaving early, not attending,
 * not clocked and outwork. Each count is a String rather than a number, so code that sums or
 * compares them must parse the text and handle null or empty values itself. Every field starts
 * null.
 */
package com.dortario.mvvm.statistics.bean;

import java.io.Serializable;

public class ListItemBean implements Serializable {
    /**
     * Counts are kept as text exactly as set. Nothing here checks that they are numeric or that
     * they add up to a total.
     */
    private String absenteeism_count;
    private String attendance_count;
    private String late_count;
    private String leave_early_count;
    /**
     * not_attendance_count and not_clocked_count are separate fields, and this class does not link
     * them.
     */
    private String not_attendance_count;
    private String not_clocked_count;
    /**
     * Outwork is counted separately from attendance_count. This class neither adds one to the
     * other nor subtracts it.
     */
    private String outwork_count;

    public String getAbsenteeism_count() {
        return absenteeism_count;
    }

    public void setAbsenteeism_count(String absenteeism_count) {
        this.absenteeism_count = absenteeism_count;
    }

    public String getAttendance_count() {
        return attendance_count;
    }

    public void setAttendance_count(String attendance_count) {
        this.attendance_count = attendance_count;
    }

    public String getLate_count() {
        return late_count;
    }

    public void setLate_count(String late_count) {
        this.late_count = late_count;
    }

    public String getLeave_early_count() {
        return leave_early_count;
    }

    public void setLeave_early_count(String leave_early_count) {
        this.leave_early_count = leave_early_count;
    }

    public String getNot_attendance_count() {
        return not_attendance_count;
    }

    public void setNot_attendance_count(String not_attendance_count) {
        this.not_attendance_count = not_attendance_count;
    }

    public String getNot_clocked_count() {
        return not_clocked_count;
    }

    public void setNot_clocked_count(String not_clocked_count) {
        this.not_clocked_count = not_clocked_count;
    }

    public String getOutwork_count() {
        return outwork_count;
    }

    public void setOutwork_count(String outwork_count) {
        this.outwork_count = outwork_count;
    }
}
