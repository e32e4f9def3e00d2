package com.torlanex.library.base.widget;

public class AppPaintTextView {
    public void setTextColor(int arg0) {
    }
    public void setText(String arg0) {
    }
}
