package com.jz.webview;

public final class R {

    private R() {
    }
}
