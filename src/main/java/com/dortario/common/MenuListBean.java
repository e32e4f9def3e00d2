package com.dortario.common;

public class MenuListBean {
    private String find;

    public String getFind() {
        return find;
    }

    public void setFind(String find) {
        this.find = find;
    }
    public static class DiscoverBean {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
    }
}
