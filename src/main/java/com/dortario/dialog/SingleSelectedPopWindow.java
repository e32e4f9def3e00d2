package com.dortario.dialog;

public class SingleSelectedPopWindow {
    public void showAtLocation(android.view.View arg0, int arg1, int arg2, int arg3) {
    }
    public interface SingleSelectedListener {
    }
}
