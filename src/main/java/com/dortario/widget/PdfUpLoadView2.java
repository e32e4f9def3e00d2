package com.dortario.widget;

import java.util.List;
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
    public void initLastUpdaLoadPdf(java.util.List<com.dortario.common.Pdf> arg0, boolean arg1, String arg2, String arg3, String arg4, String arg5) {
    }
}
