package com.torlanex.library.base.custom;

import java.util.List;
public class CommonBlackPopWindow {
    public CommonBlackPopWindow(android.app.Activity arg0, java.util.ArrayList<com.torlanex.library.base.bean.ChatManagerItem> arg1, com.torlanex.library.base.custom.CommonBlackPopWindow.ClickPopWindowListener arg2) {
    }
    public CommonBlackPopWindow() {
    }
    public interface ClickPopWindowListener {
    }
}
