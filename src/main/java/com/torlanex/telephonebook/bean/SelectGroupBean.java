/*
 * Serializable record of one group with its numeric id, its category name and whether it is
 * selected; only the name and the selected flag have setters, and id is read-only here.
 */
package com.torlanex.telephonebook.bean;

import java.io.Serializable;

public class SelectGroupBean implements Serializable {
    private int id;
    private String cat_name;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
