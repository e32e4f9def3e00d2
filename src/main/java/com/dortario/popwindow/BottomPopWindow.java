package com.dortario.popwindow;

public class BottomPopWindow {
    public void show() {
    }
    public interface OnEditListener {
    }
}
