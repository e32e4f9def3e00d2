package com.dortario.util;

public class MyWebViewClient {
    public void setTv_title(android.widget.TextView arg0) {
    }
    public interface LoadEndingListener {
    }
}
