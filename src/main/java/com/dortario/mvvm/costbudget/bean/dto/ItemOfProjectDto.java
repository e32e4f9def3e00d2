package com.dortario.mvvm.costbudget.bean.dto;

import java.io.Serializable;

public class ItemOfProjectDto implements Serializable {
    private boolean selected;
    public Integer id;
    public String name;
    public Integer pid;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
