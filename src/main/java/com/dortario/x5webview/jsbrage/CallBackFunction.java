package com.dortario.x5webview.jsbrage;

public class CallBackFunction {
    public void onCallBack(String arg0) {
    }
}
