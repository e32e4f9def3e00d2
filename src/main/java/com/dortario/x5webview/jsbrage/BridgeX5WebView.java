package com.dortario.x5webview.jsbrage;

import android.content.Context;
import android.util.AttributeSet;

import com.dortario.x5webviews.X5WebView;

/**
 * The web view of the pages that talk to the app through the JS bridge.
 */
public class BridgeX5WebView extends X5WebView {
    public BridgeX5WebView(Context context) {
        super(context);
    }

    public BridgeX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
