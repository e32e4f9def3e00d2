package com.dortario.dialog;

public class InputStockOutDialog {
    public void show() {
    }
    public void setInputListener(com.dortario.dialog.InputStockOutDialog.InputListener arg0) {
    }
    public interface InputListener {
    }
}
