/*
 * Carries the organisation a sign-in targets between screens as a Serializable intent extra.
 * Fields are public and also have accessors, and of copies three of them from a base bean.
 */
package com.jz.sign.bean;

import java.io.Serializable;

/**
 * 签到所在的组织：class_type（company / team）、group_id，以及所属企业、项目和考勤组
 */
public class LaborGroupInfo implements Serializable {
    /**
     * Public, so callers such as RepairSignActivity read class_type directly; the getters return
     * the same values.
     */
    public String class_type;
    public String group_id;
    public String company_id;
    public String pro_id;
    /**
     * May be null; RepairSignActivity sends an empty string in that case.
     */
    public String attendance_group_id;

    /** The group as the sign-in routes receive it (class type, group and attendance group). */
    public static LaborGroupInfo of(com.torlanex.library.base.bean.SignBaseBean bean) {
        // company_id and pro_id are not copied and stay null until set through their setters.
        LaborGroupInfo info = new LaborGroupInfo();
        info.class_type = bean.getClass_type();
        info.group_id = bean.getGroup_id();
        info.attendance_group_id = bean.getAttendance_group_id();
        return info;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public String getAttendance_group_id() {
        return attendance_group_id;
    }

    public void setAttendance_group_id(String attendance_group_id) {
        this.attendance_group_id = attendance_group_id;
    }
}
