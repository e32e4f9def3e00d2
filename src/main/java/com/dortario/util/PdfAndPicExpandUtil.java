package com.dortario.util;

import java.util.List;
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
    public static void setPdfShowView(android.content.Context arg0, java.util.List<com.dortario.common.Pdf> arg1, android.widget.LinearLayout arg2, String arg3, String arg4, String arg5, String arg6) {
    }
}
