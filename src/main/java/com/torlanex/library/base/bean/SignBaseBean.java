/*
 * Serializable record of four strings with getters and setters: group name, attendance group id,
 * class type and group id. All values are kept as strings, ids included, so any numeric use needs
 * parsing by the caller. Each field stays null until it is set.
 */
package com.torlanex.library.base.bean;

public class SignBaseBean implements java.io.Serializable {
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
    private String attendance_group_id;

    public String getAttendance_group_id() {
        return attendance_group_id;
    }

    public void setAttendance_group_id(String attendance_group_id) {
        this.attendance_group_id = attendance_group_id;
    }
    private String class_type;

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
