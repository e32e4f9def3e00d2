package com.dortario.widget;

public class PdfUpLoadView2 {
    public void clearDirtyData() {
    }
    public void setShowName(String arg0) {
    }
    public void setShowName2(String arg0) {
    }
    public void setShowNameSize(int arg0) {
    }
    public void setShowName2Size(int arg0) {
    }
    public void setShowName2Color(int arg0) {
    }
    public void enableAdd(boolean arg0) {
    }
    public void setShowNameColor(int arg0) {
    }
    public void setShowName2Margin(int arg0) {
    }
    public void setShowViewMargin(int arg0) {
    }
}
