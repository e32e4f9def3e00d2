/*
 * Groups a class type, a group id and a list of StockList.Stock rows into one Serializable value.
 * The list is the same reference passed to setStock, so rows edited elsewhere afterwards are
 * edited here too.
 */
package com.dortario.common;

import java.util.List;
public class StockOutParam implements java.io.Serializable {
    private String class_type;

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
    private java.util.List<com.dortario.common.StockList.Stock> stock;

    public java.util.List<com.dortario.common.StockList.Stock> getStock() {
        return stock;
    }

    public void setStock(java.util.List<com.dortario.common.StockList.Stock> stock) {
        this.stock = stock;
    }
}
