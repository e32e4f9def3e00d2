package com.dortario.popwindow;

import java.util.List;
public class SelectedCompanyPopWindow {
    public void showAtLocation(android.view.View arg0, int arg1, int arg2, int arg3) {
    }
    public SelectedCompanyPopWindow(android.app.Activity arg0, java.util.List<com.dortario.common.Company> arg1, Object arg2) {
    }
    public SelectedCompanyPopWindow() {
    }
}
