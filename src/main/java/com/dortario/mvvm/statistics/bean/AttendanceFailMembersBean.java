/*
 * Carries a failure result: the labour groups and members that failed, kept as untyped lists, plus
 * a message and an id. Every field starts null and changes only through its setter.
 */
package com.dortario.mvvm.statistics.bean;

import java.io.Serializable;
import java.util.List;

public class AttendanceFailMembersBean implements Serializable {
    /**
     * The elements are plain Object, so callers must cast or convert each one.
     */
    private List<Object> fail_labor_groups;
    private List<Object> fail_members;
    /**
     * A text message kept next to the two lists.
     */
    private String fail_msg;
    private String id;

    public List<Object> getFail_labor_groups() {
        return fail_labor_groups;
    }

    public void setFail_labor_groups(List<Object> fail_labor_groups) {
        this.fail_labor_groups = fail_labor_groups;
    }

    public List<Object> getFail_members() {
        return fail_members;
    }

    public void setFail_members(List<Object> fail_members) {
        this.fail_members = fail_members;
    }

    public String getFail_msg() {
        return fail_msg;
    }

    public void setFail_msg(String fail_msg) {
        this.fail_msg = fail_msg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
