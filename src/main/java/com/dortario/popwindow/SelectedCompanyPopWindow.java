package com.dortario.popwindow;

public class SelectedCompanyPopWindow {
    public void showAtLocation(android.view.View arg0, int arg1, int arg2, int arg3) {
    }
}
