package com.dortario.popwindow;

import java.util.List;
public class BottomPopWindow {
    public void show() {
    }
    public void setOnEditListener(com.dortario.popwindow.BottomPopWindow.OnEditListener arg0) {
    }
    public BottomPopWindow(android.app.Activity arg0, java.util.List<com.dortario.common.StockList.Stock> arg1) {
    }
    public BottomPopWindow() {
    }
    public interface OnEditListener {
    void result(java.util.List<com.dortario.common.StockList.Stock> completeNum, boolean isCommit);
    void delete(com.dortario.common.StockList.Stock deleteEntity);
    }
}
