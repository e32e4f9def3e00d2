package com.dortario.common;

public class MenuListBean implements java.io.Serializable {
    private String find;

    public String getFind() {
        return find;
    }

    public void setFind(String find) {
        this.find = find;
    }
    public static class DiscoverBean implements java.io.Serializable {
    }
}
