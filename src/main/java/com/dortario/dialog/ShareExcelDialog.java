package com.dortario.dialog;

public class ShareExcelDialog {
    public void show() {
    }
}
