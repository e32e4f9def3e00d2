/*
 * Holds a type item's name and selection flag and answers whether it may be edited and whether it
 * is a preset default.
 */
package com.torlanex.scaffold.popup.bottomsheet.selecttype.bean;

/**
 * 可选择、可编辑的类型项：名称、是否选中；预置项（isPreset为1）是默认项，不能编辑删除
 */
public class SelectTypeBean {

    protected String tag_type_name;

    protected boolean isSelected;

    public String getTag_type_name() {
        return tag_type_name;
    }

    public void setTag_type_name(String tag_type_name) {
        this.tag_type_name = tag_type_name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /** 是否允许编辑，1为允许 */
    public Integer isAllow() {
        return 1;
    }

    /** 是否预置，1为预置 */
    public Integer isPreset() {
        // Always 2 here, so isDefault is false unless a subclass returns 1.
        return 2;
    }

    /** 预置项为默认项 */
    public boolean isDefault() {
        Integer preset = isPreset();
        // A null preset counts as not default.
        return preset != null && preset == 1;
    }
}
