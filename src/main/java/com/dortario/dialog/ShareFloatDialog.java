package com.dortario.dialog;

public class ShareFloatDialog {
    public ShareFloatDialog(android.app.Activity arg0, com.jz.workspace.bean.Share arg1) {
    }
}
