/*
 * Holds a list of TypeDetail entries, each a category with a string id, a name and a selected flag
 * that reads false until set.
 */
package com.dortario.common;

import java.util.List;
public class StockRecordType implements java.io.Serializable {
    private java.util.List<com.dortario.common.StockRecordType.TypeDetail> list;

    public java.util.List<com.dortario.common.StockRecordType.TypeDetail> getList() {
        return list;
    }

    public void setList(java.util.List<com.dortario.common.StockRecordType.TypeDetail> list) {
        this.list = list;
    }
    public static class TypeDetail implements java.io.Serializable {
    private boolean select;

    /**
     * The getter is named getSelect rather than isSelect as in StockList.Stock. JavaBeans accepts
     * either form for a boolean, so both give a property called select.
     */
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
