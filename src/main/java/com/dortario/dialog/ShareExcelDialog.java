package com.dortario.dialog;

public class ShareExcelDialog {
    public void show() {
    }
    public ShareExcelDialog(android.app.Activity arg0, String arg1, String arg2) {
    }
    public ShareExcelDialog() {
    }
}
