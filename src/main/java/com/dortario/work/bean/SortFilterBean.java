/*
 * Represents one sort or filter option with a code, a display name and a selected flag.
 */
package com.dortario.work.bean;

import java.io.Serializable;

public class SortFilterBean implements Serializable {
    private int code;
    private String name;
    private boolean select;

    /**
     * Leaves name null, code 0 and select false.
     */
    public SortFilterBean() {
    }

    /**
     * The arguments come in the order name, select, code, which differs from the field order.
     */
    public SortFilterBean(String name, boolean select, int code) {
        this.name = name;
        this.select = select;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Only select can change after construction; code and name stay fixed.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
