package com.dortario.util;

public class WebUitils {
    public void initWebView() {
    }
    public void synCookies(android.app.Activity arg0, String arg1) {
    }
    public WebUitils(com.dortario.widget.LJWebView arg0) {
    }
    public WebUitils() {
    }
}
