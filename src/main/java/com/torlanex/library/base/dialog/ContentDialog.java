package com.torlanex.library.base.dialog;

public class ContentDialog {
    public void show() {
    }
    public void setConfirmBtnName(String arg0) {
    }
    public ContentDialog(android.app.Activity arg0, com.torlanex.library.base.listener.DialogClickListener arg1, String arg2) {
    }
    public ContentDialog() {
    }
}
