package com.torlanex.library.base.dialog;

public class ContentDialog {
    public void show() {
    }
}
