/*
 * Holds entries of key and description strings, grouped into nested lists.
 */
package com.dortario.common;

import java.util.List;
public class MenuListBean implements java.io.Serializable {
    /**
     * A list of lists: the outer list holds groups and each inner list holds the DiscoverBean
     * entries of one group, so an empty inner list is a group with no entries, while a null find
     * means nothing was set.
     */
    private java.util.List<java.util.List<com.dortario.common.MenuListBean.DiscoverBean>> find;

    public java.util.List<java.util.List<com.dortario.common.MenuListBean.DiscoverBean>> getFind() {
        return find;
    }

    public void setFind(java.util.List<java.util.List<com.dortario.common.MenuListBean.DiscoverBean>> find) {
        this.find = find;
    }
    public static class DiscoverBean implements java.io.Serializable {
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
