package com.dortario.widget;

public class LJWebView {
    public void setWebViewClient(com.dortario.util.MyWebViewClient arg0) {
    }
    public boolean getmWebView() {
        return false;
    }
    public void setTv_title(android.widget.TextView arg0) {
    }
    public void loadUrl(String arg0) {
    }
}
