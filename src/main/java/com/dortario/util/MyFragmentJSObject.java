/*
 * Two constructors and clearState, all with empty bodies, so creating or clearing one has no
 * effect.
 */
package com.dortario.util;

public class MyFragmentJSObject {
    public void clearState() {
    }
    public MyFragmentJSObject(android.app.Activity activity, com.dortario.widget.LJWebView.GetmWebView webView, com.dortario.dao.BaseInfoService baseInfoService) {
    }
    public MyFragmentJSObject() {
    }
}
