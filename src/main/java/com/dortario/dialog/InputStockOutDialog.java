package com.dortario.dialog;

public class InputStockOutDialog {
    public void show() {
    }
    public interface InputListener {
    }
}
