/*
 * Serializable pair of a type name and a selected flag; the flag is a plain boolean, so it reads
 * false until setSelected is called.
 */
package com.dortario.mvvm.cooperator.bean;

import java.io.Serializable;

public class CommonTypeDataBean implements Serializable {
    private boolean selected;
    private String type_name;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
