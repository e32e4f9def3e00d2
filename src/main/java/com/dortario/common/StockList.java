/*
 * Wraps a list of Stock rows. Each row has an int id, a selected flag, an input number, material
 * name, standard, model, unit and remaining stock, so a selection of rows with typed-in amounts
 * can be gathered in one object. StockOutParam reuses Stock for its own list.
 */
package com.dortario.common;

import java.util.List;
public class StockList implements java.io.Serializable {
    private java.util.List<com.dortario.common.StockList.Stock> list;

    public java.util.List<com.dortario.common.StockList.Stock> getList() {
        return list;
    }

    public void setList(java.util.List<com.dortario.common.StockList.Stock> list) {
        this.list = list;
    }
    public static class Stock implements java.io.Serializable {
    /**
     * select reads false until set. It is stored on the row itself, so the selection is seen by
     * every holder of the same Stock instance.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    /**
     * input_number is text, so comparing it with surplus_stock_number needs both parsed; this
     * class does no such check.
     */
    private String input_number;

    public String getInput_number() {
        return input_number;
    }

    public void setInput_number(String input_number) {
        this.input_number = input_number;
    }
    private String material_name;

    public String getMaterial_name() {
        return material_name;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }
    private String standard;

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }
    private String model;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
    private String unit;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
    private String surplus_stock_number;

    public String getSurplus_stock_number() {
        return surplus_stock_number;
    }

    public void setSurplus_stock_number(String surplus_stock_number) {
        this.surplus_stock_number = surplus_stock_number;
    }
    }
}
