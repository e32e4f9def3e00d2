package com.torlanex.library.base.dialog;

public class CommonInputDialog {
    public void show() {
    }
    public CommonInputDialog(android.content.Context arg0) {
    }
    public CommonInputDialog() {
    }
}
