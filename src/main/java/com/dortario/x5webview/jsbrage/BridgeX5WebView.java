package com.dortario.x5webview.jsbrage;

public class BridgeX5WebView {
}
