package com.dortario.common;

import java.util.List;
public class MaterialList implements java.io.Serializable {
    private java.util.List<com.dortario.common.MaterialList.Detail> list;

    public java.util.List<com.dortario.common.MaterialList.Detail> getList() {
        return list;
    }

    public void setList(java.util.List<com.dortario.common.MaterialList.Detail> list) {
        this.list = list;
    }
    public static class Detail implements java.io.Serializable {
    }
}
