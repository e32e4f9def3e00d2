package com.dortario.common;

public class StockRecordList implements java.io.Serializable {
    public static class Detail implements java.io.Serializable {
    }
}
