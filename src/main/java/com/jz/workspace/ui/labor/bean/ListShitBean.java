/*
 * Lets filter lists treat options alike; without overrides, changeSelect does nothing and no
 * option counts as the default.
 */
package com.jz.workspace.ui.labor.bean;

/**
 * 筛选条件的一个选项
 */
public interface ListShitBean {
    /** 显示的名称 */
    String getItemName();

    /** 是否选中 */
    boolean isSelect();

    /** 改变选中状态 */
    default void changeSelect(boolean newStatus) {
    }

    /** 是否是“全部”这个默认选项 */
    default boolean isDefault() {
        return false;
    }
}
