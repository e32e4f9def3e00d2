package com.dortario.common;

public class StockRecordList {
    public static class Detail {
    }
}
