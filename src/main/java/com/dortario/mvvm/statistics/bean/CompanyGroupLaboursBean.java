/*
 * Identifies a labour team by group_id and group_name, with a selected flag that the team picker
 * reads. The strings start null and the flag starts false.
 */
package com.dortario.mvvm.statistics.bean;

import java.io.Serializable;

public class CompanyGroupLaboursBean implements Serializable {
    private String group_id;
    private String group_name;
    /**
     * This is row state for the picker, and only setSelected changes it.
     */
    private boolean selected;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
