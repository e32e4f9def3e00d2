package com.torlanex.library.base.custom;

import java.util.List;
public class CommonBlackPopWindow {
    public void setImgSanJiaoMarginRight(int arg0) {
    }
    public void showAsDropDown(android.view.View arg0, int arg1, int arg2) {
    }
    public CommonBlackPopWindow(android.app.Activity arg0, java.util.ArrayList<com.torlanex.library.base.bean.ChatManagerItem> arg1, com.torlanex.library.base.custom.CommonBlackPopWindow.ClickPopWindowListener arg2) {
    }
    public CommonBlackPopWindow() {
    }
    public interface ClickPopWindowListener {
    }
}
