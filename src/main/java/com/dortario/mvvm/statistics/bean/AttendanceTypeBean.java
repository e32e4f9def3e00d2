package com.dortario.mvvm.statistics.bean;

import java.io.Serializable;

public class AttendanceTypeBean implements Serializable {
    private boolean selected;
    private String type;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
