package com.dortario.popwindow;

import java.util.List;
public class CommonBlackPopWindow {
    public CommonBlackPopWindow(android.app.Activity arg0, java.util.List<com.dortario.common.ChatManagerItem> arg1, com.dortario.popwindow.CommonBlackPopWindow.ClickPopWindowListener arg2) {
    }
    public CommonBlackPopWindow() {
    }
    public interface ClickPopWindowListener {
    }
}
