package com.dortario.common;

public class StockList {
    private String list;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
    public static class Stock {
    }
}
