package com.dortario.common;

public class StockRecordList {
    public static class Detail {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    }
}
