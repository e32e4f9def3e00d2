package com.dortario.x5webview.jsbrage;

/**
 * The answer a bridge handler sends back to the page.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
