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
    private String input_number;

    public String getInput_number() {
        return input_number;
    }

    public void setInput_number(String input_number) {
        this.input_number = input_number;
    }
    }
}
