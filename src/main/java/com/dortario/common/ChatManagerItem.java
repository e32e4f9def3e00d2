/*
 * Serializable menu row, used for example by ShareMenuAdapter, which shows its drawable and menu
 * text. Beyond the text, type and icon, it holds display options set through setters: colors,
 * hint, value, a right-hand image, and a background band. Three constructors cover the common
 * shapes, and the longest chains to the text-type-icon one. Fields declared after the constructors
 * are initialized like any others.
 */
package com.dortario.common;

public class ChatManagerItem implements java.io.Serializable {
    /**
     * Whether the row reacts to clicks. It is false unless the four- or five-argument constructor
     * or setClick sets it.
     */
    private boolean click;

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
    private int menuType;

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    private String menuHint;

    public String getMenuHint() {
        return menuHint;
    }

    public void setMenuHint(String menuHint) {
        this.menuHint = menuHint;
    }
    private String menuValue;

    public String getMenuValue() {
        return menuValue;
    }

    public void setMenuValue(String menuValue) {
        this.menuValue = menuValue;
    }
    private String rightImageUrl;

    public String getRightImageUrl() {
        return rightImageUrl;
    }

    public void setRightImageUrl(String rightImageUrl) {
        this.rightImageUrl = rightImageUrl;
    }
    /**
     * Colors are plain ints. A color that was never set stays 0, which Android reads as fully
     * transparent.
     */
    private int valueColor;

    public int getValueColor() {
        return valueColor;
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
    }
    private boolean notNextIconText;

    public boolean getNotNextIconText() {
        return notNextIconText;
    }

    public void setNotNextIconText(boolean notNextIconText) {
        this.notNextIconText = notNextIconText;
    }
    private boolean showBackGround;

    public boolean getShowBackGround() {
        return showBackGround;
    }

    public void setShowBackGround(boolean showBackGround) {
        this.showBackGround = showBackGround;
    }
    private int menuValueColor;

    public int getMenuValueColor() {
        return menuValueColor;
    }

    public void setMenuValueColor(int menuValueColor) {
        this.menuValueColor = menuValueColor;
    }
    private int backgroundColor;

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
    private int rightImageResources;

    public int getRightImageResources() {
        return rightImageResources;
    }

    public void setRightImageResources(int rightImageResources) {
        this.rightImageResources = rightImageResources;
    }
    private boolean hideRightImage;

    public boolean getHideRightImage() {
        return hideRightImage;
    }

    public void setHideRightImage(boolean hideRightImage) {
        this.hideRightImage = hideRightImage;
    }
    /** A menu row: its text, whether it reacts to clicks, whether it stands on a background band, and its type. */
    public ChatManagerItem(String menu, boolean click, boolean showBackGround, int menuType) {
        this.menu = menu;
        this.click = click;
        this.showBackGround = showBackGround;
        this.menuType = menuType;
    }
    /**
     * Leaves every field at its default: null text, icon and count, false flags and zero ints.
     */
    public ChatManagerItem() {
    }
    private String menu;
    /**
     * Transient because a Drawable is not Serializable. A deserialized item therefore has a null
     * drawable, and ShareMenuAdapter shows its icon blank.
     */
    private transient android.graphics.drawable.Drawable drawable;
    /**
     * Only the five-argument constructor sets this; the class has no setter for it.
     */
    private String unreadNum;

    /** A menu row: its text, its type (what a click does) and its icon. */
    public ChatManagerItem(String menu, int menuType, android.graphics.drawable.Drawable drawable) {
        this.menu = menu;
        this.menuType = menuType;
        this.drawable = drawable;
    }

    /** A menu row with an unread count (null for none); click tells whether the row is clickable. */
    public ChatManagerItem(String menu, int menuType, android.graphics.drawable.Drawable drawable, String unreadNum, boolean click) {
        // Chains to the three-argument constructor so that text, type and icon are set in one
        // place, then adds the unread count and clickability.
        this(menu, menuType, drawable);
        this.unreadNum = unreadNum;
        this.click = click;
    }

    public String getMenu() {
        return menu;
    }

    public android.graphics.drawable.Drawable getDrawable() {
        return drawable;
    }

    public String getUnreadNum() {
        return unreadNum;
    }
}
