/*
 * Describes one menu item: a label and its color, an optional drawable, a value with its own
 * color, a click flag, and a red-dot flag with tip text. Every field uses plain accessors and
 * starts at 0, false or null.
 */
package com.dortario.common;

public class HorizotalItemBean implements java.io.Serializable {
    /**
     * menuColor and valueColor are plain ints, so any int passes through unchanged.
     */
    private int menuColor;

    public int getMenuColor() {
        return menuColor;
    }

    public void setMenuColor(int menuColor) {
        this.menuColor = menuColor;
    }
    private String menu;

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }
    /**
     * android.graphics.drawable.Drawable does not implement Serializable, so serializing this
     * object requires this field to be null.
     */
    private android.graphics.drawable.Drawable menuDrawable;

    public android.graphics.drawable.Drawable getMenuDrawable() {
        return menuDrawable;
    }

    public void setMenuDrawable(android.graphics.drawable.Drawable menuDrawable) {
        this.menuDrawable = menuDrawable;
    }
    private boolean click;

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    private int valueColor;

    public int getValueColor() {
        return valueColor;
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
    }
    /**
     * show_little_red_dot and red_tips are independent, so setting tip text does not turn the dot
     * on.
     */
    private boolean show_little_red_dot;

    public boolean isShow_little_red_dot() {
        return show_little_red_dot;
    }

    public void setShow_little_red_dot(boolean show_little_red_dot) {
        this.show_little_red_dot = show_little_red_dot;
    }
    private String red_tips;

    public String getRed_tips() {
        return red_tips;
    }

    public void setRed_tips(String red_tips) {
        this.red_tips = red_tips;
    }
    /**
     * A separate serializable holder of intrinsicWidth and intrinsicHeight as Strings; the
     * menuDrawable field uses Android's Drawable, not this class.
     */
    public static class MenuDrawable implements java.io.Serializable {
    public void setBounds(int left, int top, String right, String bottom) {
    }
    private String intrinsicWidth;

    public String getIntrinsicWidth() {
        return intrinsicWidth;
    }

    public void setIntrinsicWidth(String intrinsicWidth) {
        this.intrinsicWidth = intrinsicWidth;
    }
    private String intrinsicHeight;

    public String getIntrinsicHeight() {
        return intrinsicHeight;
    }

    public void setIntrinsicHeight(String intrinsicHeight) {
        this.intrinsicHeight = intrinsicHeight;
    }
    }
}
