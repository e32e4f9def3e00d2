/*
 * Immutable pair of a title and a description, both set once in the constructor and exposed
 * through getters.
 */
package com.jz.basic.tools.permissionx.bean;

/**
 * 申请权限时向用户说明的用途
 */
public class PermissionBean {

    private final String title;
    private final String description;

    public PermissionBean(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
