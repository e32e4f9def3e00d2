package com.dortario.widget;

public class LJWebView {
    public void setWebViewClient(com.dortario.util.MyWebViewClient arg0) {
    }
    public GetmWebView getmWebView() {
        return null;
    }
    public void setTv_title(android.widget.TextView arg0) {
    }
    public void loadUrl(String arg0) {
    }
    public static class GetmWebView {
    public void addJavascriptInterface(com.dortario.util.MyFragmentJSObject arg0, String arg1) {
    }
    public void reload() {
    }
    public boolean canGoBack() {
        return false;
    }
    public void goBack() {
    }
    }
}
