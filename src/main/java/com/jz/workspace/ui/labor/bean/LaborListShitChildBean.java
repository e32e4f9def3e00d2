/*
 * Holds one filter option: a name, a numeric id and a selection flag, with id 0 standing for the
 * catch-all choice that createDefault builds. The interface methods read and write the same fields
 * as the plain getters and setters, so both paths share one state, and equality rests on id alone.
 */
package com.jz.workspace.ui.labor.bean;

import java.io.Serializable;

/**
 * 筛选条件的一个选项：名称 + id；id 为 {@link #DEFAULT_ID} 的是“全部”
 */
public class LaborListShitChildBean implements ListShitBean, Serializable {

    public static final int DEFAULT_ID = 0;
    public static final String DEFAULT_NAME = "全部";

    private String name = "";
    private int id;
    private boolean select;
    /** 工种名称（工种选项以 type_name 返回） */
    private String type_name;

    public LaborListShitChildBean() {
    }

    public LaborListShitChildBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public static LaborListShitChildBean createDefault() {
        return createDefault(false);
    }

    public static LaborListShitChildBean createDefault(boolean select) {
        LaborListShitChildBean bean = new LaborListShitChildBean(DEFAULT_NAME, DEFAULT_ID);
        bean.select = select;
        return bean;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public boolean isSelect() {
        return select;
    }

    @Override
    public void changeSelect(boolean newStatus) {
        select = newStatus;
    }

    @Override
    public boolean isDefault() {
        // Because int fields start at 0, a bean from the no-arg constructor that never gets an id
        // also reports as the default option.
        return id == DEFAULT_ID;
    }

    /**
     * 同一个选项只看 id，选中状态不参与比较
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LaborListShitChildBean)) return false;
        // Example: beans with id 5, one selected and one not, are equal and share hash 5, so a set
        // holds only one of them.
        return id == ((LaborListShitChildBean) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
