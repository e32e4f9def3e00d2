/*
 * Data holder for one top-row function entry of the work home page. Its fields are public and set
 * directly. Getters expose them, and setRedShow is the only setter, used to toggle the red dot.
 */
package com.dortario.fragment.home.bean;

import com.dortario.common.home.FunctionModelList;

/**
 * 工作台顶部的功能入口：图标（图片地址或图片资源id）、名称、功能key、红点
 */
public class TopListFunctionBean {
    public int id;
    /**
     * Declared as Object because it holds either an image address or a resource id, so readers
     * must check its type first.
     */
    public Object icon;
    public String text;
    public String key;
    public boolean redShow;
    /** "0" 为不可用，点击时提示 msg */
    public String enable;
    public String msg;
    /** 对应的功能模块，没有时点击由本项的信息生成 */
    public FunctionModelList functionModelList;

    public int getId() {
        return id;
    }

    public Object getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getKey() {
        return key;
    }

    public boolean isRedShow() {
        return redShow;
    }

    public void setRedShow(boolean redShow) {
        this.redShow = redShow;
    }

    public FunctionModelList getFunctionModelList() {
        return functionModelList;
    }
}
