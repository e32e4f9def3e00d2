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
    }
}
