/*
 * Represents one attendance group by name and id, with a selected flag that the group picker reads
 * to mark its row.
 */
package com.dortario.mvvm.statistics.bean;

import java.io.Serializable;

public class AttendanceBean implements Serializable {
    private String attendanceGroupName;
    private String id;
    /**
     * The flag is row state that starts false. Only setSelected changes it.
     */
    private boolean selected;

    public String getAttendanceGroupName() {
        return attendanceGroupName;
    }

    public void setAttendanceGroupName(String attendanceGroupName) {
        this.attendanceGroupName = attendanceGroupName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
