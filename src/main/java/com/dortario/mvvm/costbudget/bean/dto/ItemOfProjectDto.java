package com.dortario.mvvm.costbudget.bean.dto;

import java.io.Serializable;
import java.util.List;

public class ItemOfProjectDto implements Serializable {
    private boolean selected;
    public Integer id;
    public String name;
    public Integer pid;
    /** The budgets entered under this sub-item, on the project's budget page. */
    public List<CostBudgetOfChildItemDto> children;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
