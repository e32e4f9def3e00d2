package com.dortario.util;

import java.util.List;
public class PdfAndPicExpandUtil {
    public void setFuncType(String arg0) {
    }
    public void setGroupId(String arg0) {
    }
    public void setClassType(String arg0) {
    }
    /** The tip beside the picture/attachment row: what may be attached. */
    public static void showBubblePopupWindowKtPic(android.view.View v) {
        android.widget.Toast.makeText(v.getContext(), "可上传图片或PDF文件", android.widget.Toast.LENGTH_SHORT).show();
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
