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
    }
}
