/*
 * Serializable pair of a group's numeric id and name. OwnProjectAdapter shows the name as one row
 * of the user's own projects.
 */
package com.dortario.mvvm.personmanage.bean;

import java.io.Serializable;

public class SelfGroupBean implements Serializable {
    private long group_id;
    private String group_name;

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
