/*
 * Describes one entry of the sign-in feature menu. The name, type code and icon are fixed at
 * construction, and the red-dot flag stays false until setShowRedCirlc changes it.
 */
package com.jz.sign.bean;

import android.graphics.drawable.Drawable;

/**
 * 签到功能入口：名称、类型（SignClientUtil.SIGN_*）、图标、是否显示红点
 */
public class ChatManagerItem {
    private String name;
    private int type;
    private Drawable icon;
    /**
     * The only mutable field; false by default.
     */
    private boolean showRedCirlc;

    public ChatManagerItem(String name, int type, Drawable icon) {
        this.name = name;
        this.type = type;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isShowRedCirlc() {
        return showRedCirlc;
    }

    public void setShowRedCirlc(boolean showRedCirlc) {
        this.showRedCirlc = showRedCirlc;
    }
}
