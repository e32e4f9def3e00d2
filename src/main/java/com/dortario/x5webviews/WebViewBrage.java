package com.dortario.x5webviews;

public class WebViewBrage implements androidx.lifecycle.LifecycleObserver {
    public WebViewBrage(android.webkit.WebView arg0, android.app.Activity arg1, Object arg2) {
    }
}
