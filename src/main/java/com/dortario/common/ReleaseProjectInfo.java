/*
 * Pairs a project name with a selected flag. The flag reads false until setSelected changes it,
 * independent of the name.
 */
package com.dortario.common;

public class ReleaseProjectInfo implements java.io.Serializable {
    private String pro_name;

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
