package com.dortario.util;

public class MyFragmentJSObject {
    public void clearState() {
    }
    public MyFragmentJSObject(android.app.Activity arg0, com.dortario.widget.LJWebView.GetmWebView arg1, com.dortario.dao.BaseInfoService arg2) {
    }
    public MyFragmentJSObject() {
    }
}
