package com.dortario.dialog;

public class InputStockOutDialog {
    public void show() {
    }
    public void setInputListener(com.dortario.dialog.InputStockOutDialog.InputListener arg0) {
    }
    public InputStockOutDialog(android.app.Activity arg0, com.dortario.common.StockList.Stock arg1) {
    }
    public InputStockOutDialog() {
    }
    public interface InputListener {
    void getText(String text);
    }
}
