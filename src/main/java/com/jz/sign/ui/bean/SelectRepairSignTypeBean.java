/*
 * Pairs a sign type code with its display name; both are set once in the constructor and exposed
 * read-only.
 */
package com.jz.sign.ui.bean;

/**
 * 补签类型：SignClientUtil.SIGN_START 补签上班，SIGN_END 补签下班
 */
public class SelectRepairSignTypeBean {
    private int type;
    private String name;

    public SelectRepairSignTypeBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
