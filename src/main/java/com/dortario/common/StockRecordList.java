/*
 * Has no fields of its own and serves as the outer name for Detail, one stock change with an id,
 * date, added and reduced amounts and unit. StockFlow holds lists of these.
 */
package com.dortario.common;

public class StockRecordList implements java.io.Serializable {
    public static class Detail implements java.io.Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    private String stock_change_date;

    public String getStock_change_date() {
        return stock_change_date;
    }

    public void setStock_change_date(String stock_change_date) {
        this.stock_change_date = stock_change_date;
    }
    /**
     * Both amounts are strings and both can be set on one entry. Nothing enforces that only one of
     * them is filled.
     */
    private String add_stock_number;

    public String getAdd_stock_number() {
        return add_stock_number;
    }

    public void setAdd_stock_number(String add_stock_number) {
        this.add_stock_number = add_stock_number;
    }
    private String reduce_stock_number;

    public String getReduce_stock_number() {
        return reduce_stock_number;
    }

    public void setReduce_stock_number(String reduce_stock_number) {
        this.reduce_stock_number = reduce_stock_number;
    }
    private String unit;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
    }
}
