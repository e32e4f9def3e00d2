/*
 * Mutable pair of a name and a selected flag; select starts false and name null until their
 * setters run.
 */
package com.dortario.work.bean;

import java.io.Serializable;

public class EvaConfigBean implements Serializable {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
