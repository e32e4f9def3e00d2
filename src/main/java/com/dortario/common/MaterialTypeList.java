/*
 * Wraps a list of material categories; each Detail holds an int id, a category name and a
 * selection flag.
 */
package com.dortario.common;

import java.util.List;
public class MaterialTypeList implements java.io.Serializable {
    private java.util.List<com.dortario.common.MaterialTypeList.Detail> list;

    public java.util.List<com.dortario.common.MaterialTypeList.Detail> getList() {
        return list;
    }

    public void setList(java.util.List<com.dortario.common.MaterialTypeList.Detail> list) {
        this.list = list;
    }
    public static class Detail implements java.io.Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    private boolean select;

    /**
     * Returns false until setSelect(true) is called, since no constructor here sets the flag.
     */
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
    private String cat_name;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }
    }
}
