package com.torlanex.library.base.bean;

import android.graphics.drawable.Drawable;

/** One row of a black menu popup: its text, its type (handed back on click) and its icon. */
public class ChatManagerItem {
    private final String menu;
    private final int menuType;
    private final Drawable drawable;

    public ChatManagerItem(String menu, int menuType, Drawable drawable) {
        this.menu = menu;
        this.menuType = menuType;
        this.drawable = drawable;
    }

    public String getMenu() {
        return menu;
    }

    public int getMenuType() {
        return menuType;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
