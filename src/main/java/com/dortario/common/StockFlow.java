/*
 * Summarises stock movement for one material: its name, category, standard, model and unit, and
 * the quantities reduced, added and left. It also holds the individual changes as
 * StockRecordList.Detail entries. Quantities are strings, so the remaining amount is not computed
 * from the added and reduced values; it holds whatever was set.
 */
package com.dortario.common;

public class StockFlow implements java.io.Serializable {
    private String material_name;

    public String getMaterial_name() {
        return material_name;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }
    private String cat_name;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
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
    /**
     * reduce_stock_number, add_stock_number and surplus_stock_number are independent strings.
     * Setting one never adjusts the others.
     */
    private String reduce_stock_number;

    public String getReduce_stock_number() {
        return reduce_stock_number;
    }

    public void setReduce_stock_number(String reduce_stock_number) {
        this.reduce_stock_number = reduce_stock_number;
    }
    private String add_stock_number;

    public String getAdd_stock_number() {
        return add_stock_number;
    }

    public void setAdd_stock_number(String add_stock_number) {
        this.add_stock_number = add_stock_number;
    }
    private String surplus_stock_number;

    public String getSurplus_stock_number() {
        return surplus_stock_number;
    }

    public void setSurplus_stock_number(String surplus_stock_number) {
        this.surplus_stock_number = surplus_stock_number;
    }
    /**
     * Each Detail carries its own added and reduced numbers and unit. Nothing here checks that
     * they add up to the totals above, or that their units match this one.
     */
    private java.util.List<com.dortario.common.StockRecordList.Detail> record_list;

    public java.util.List<com.dortario.common.StockRecordList.Detail> getRecord_list() {
        return record_list;
    }

    public void setRecord_list(java.util.List<com.dortario.common.StockRecordList.Detail> record_list) {
        this.record_list = record_list;
    }
}
