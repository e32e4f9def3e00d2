package com.dortario.dialog;

public class PopupWindowExpand {
    public PopupWindowExpand(android.app.Activity arg0) {
    }
}
