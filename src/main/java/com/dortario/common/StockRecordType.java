package com.dortario.common;

import java.util.List;
public class StockRecordType implements java.io.Serializable {
    private java.util.List<com.dortario.common.StockRecordType.TypeDetail> list;

    public java.util.List<com.dortario.common.StockRecordType.TypeDetail> getList() {
        return list;
    }

    public void setList(java.util.List<com.dortario.common.StockRecordType.TypeDetail> list) {
        this.list = list;
    }
    public static class TypeDetail implements java.io.Serializable {
    }
}
