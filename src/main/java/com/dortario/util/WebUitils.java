package com.dortario.util;

/**
 * Sets up an LJWebView for the app's pages: local storage and the app's marks in the user agent,
 * as the app's other web screens do, and cookies kept for the page.
 */
public class WebUitils {
    private com.dortario.widget.LJWebView webView;

    public void initWebView() {
        if (webView == null) {
            return;
        }
        android.webkit.WebSettings settings = webView.getmWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUserAgentString(settings.getUserAgentString() + Utils.getWebUserAgentString(webView.getContext()));
    }

    /** Lets the page at url keep the app's cookies. */
    public void synCookies(android.app.Activity activity, String url) {
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (webView != null) {
            cookieManager.setAcceptThirdPartyCookies(webView.getmWebView(), true);
        }
        cookieManager.flush();
    }

    public WebUitils(com.dortario.widget.LJWebView webView) {
        this.webView = webView;
    }

    public WebUitils() {
    }
}
