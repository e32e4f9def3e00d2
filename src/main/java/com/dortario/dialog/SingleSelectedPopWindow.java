package com.dortario.dialog;

public class SingleSelectedPopWindow {
    public SingleSelectedPopWindow(android.app.Activity arg0, java.util.List<com.dortario.common.SingleSelected> arg1, SingleSelectedListener arg2) {
    }
    public void showAtLocation(android.view.View arg0, int arg1, int arg2, int arg3) {
    }
    public interface SingleSelectedListener {
        void getSingleSelcted(com.dortario.common.SingleSelected singleSelected);
    }
}
