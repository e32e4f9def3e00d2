/*
 * A lifecycle observer created for a web view and its activity.
 */
package com.dortario.x5webviews;

public class WebViewBrage implements androidx.lifecycle.LifecycleObserver {
    public WebViewBrage(android.webkit.WebView webView, android.app.Activity activity, Object arg2) {
    }
}
