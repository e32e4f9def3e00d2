package com.dortario.popwindow;

import java.util.List;
public class CommonBlackPopWindow {
    public void setImgSanJiaoMarginRight(int arg0) {
    }
    public void showAsDropDown(android.view.View arg0, int arg1, int arg2) {
    }
    public CommonBlackPopWindow(android.app.Activity arg0, java.util.List<com.dortario.common.ChatManagerItem> arg1, com.dortario.popwindow.CommonBlackPopWindow.ClickPopWindowListener arg2) {
    }
    public CommonBlackPopWindow() {
    }
    public interface ClickPopWindowListener {
        /** The type of the ChatManagerItem that was clicked. */
        void clickView(int type);
    }
}
