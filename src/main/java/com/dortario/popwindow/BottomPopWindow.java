package com.dortario.popwindow;

public class BottomPopWindow {
    public void show() {
    }
    public void setOnEditListener(com.dortario.popwindow.BottomPopWindow.OnEditListener arg0) {
    }
    public interface OnEditListener {
    }
}
