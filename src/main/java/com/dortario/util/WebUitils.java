package com.dortario.util;

public class WebUitils {
    public void initWebView() {
    }
    public void synCookies(android.app.Activity arg0, String arg1) {
    }
}
