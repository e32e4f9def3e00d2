package com.dortario.util;

public class WeChatViewLayoutView {
    public void initWeChatContent(int arg0) {
    }
}
