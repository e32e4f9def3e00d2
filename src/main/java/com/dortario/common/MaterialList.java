package com.dortario.common;

public class MaterialList {
    private String list;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
    public static class Detail {
    }
}
