package com.dortario.util;

public class MyWebViewClient {
    public void setTv_title(android.widget.TextView arg0) {
    }
    public MyWebViewClient(String arg0, android.app.Activity arg1, android.widget.RelativeLayout arg2, android.app.Activity arg3) {
    }
    public MyWebViewClient() {
    }
    public interface LoadEndingListener {
    }
}
