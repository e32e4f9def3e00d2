package com.dortario.util;

public class PdfAndPicExpandUtil {
    public void setFuncType(String arg0) {
    }
    public void setGroupId(String arg0) {
    }
    public void setClassType(String arg0) {
    }
    public void showBubblePopupWindowKtPic() {
    }
    public boolean isAllUpFinish() {
        return false;
    }
    public String getOssImagerBean() {
        return null;
    }
    public String getUpLoadListIds() {
        return null;
    }
    public void destroy() {
    }
    public void onActivityResult(int arg0, int arg1, android.content.Intent arg2) {
    }
}
