package com.dortario.mvvm.costbudget.bean.dto;

import java.io.Serializable;

public class ItemOfProjectDto implements Serializable {
    private boolean selected;
    public String id;
    public String name;
    public String pid;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
