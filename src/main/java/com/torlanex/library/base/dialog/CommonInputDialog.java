package com.torlanex.library.base.dialog;

public class CommonInputDialog {
    public void show() {
    }
}
