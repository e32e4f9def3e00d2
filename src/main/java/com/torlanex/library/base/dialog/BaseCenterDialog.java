package com.torlanex.library.base.dialog;

public class BaseCenterDialog {
    public BaseCenterDialog(android.content.Context arg0) {
    }
}
