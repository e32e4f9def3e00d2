package com.dortario.util;

import java.util.List;
public class Utils {
    public static void setPinYinAndSortContacts(java.util.List<com.dortario.common.JgjAddrList> arg0) {
    }
    public static String getHtmlColor666666(String arg0) {
        return null;
    }
    public static String getHtml(String arg0, String arg1) {
        return null;
    }
    public static String replaceZreo(String arg0) {
        return null;
    }
    public static String m2(double arg0) {
        return null;
    }
    public static String getHtmlColor000000(String arg0) {
        return null;
    }
    public static String getUrl(String arg0) {
        return null;
    }
    public static void setBackGround(android.view.View arg0, android.graphics.drawable.Drawable arg1) {
    }
    public static java.util.List<String> getPrecisePidData(android.content.Context arg0) {
        return null;
    }
    public static boolean saveBitmap(android.app.Activity arg0, android.graphics.Bitmap arg1) {
        return false;
    }
    public static String setSelectedFontChangeColor(String arg0, String arg1, int arg2, boolean arg3) {
        return null;
    }
    public static String setSelectedFontChangeColor(String arg0, String arg1, int arg2) {
        return null;
    }
    public static boolean isFastDoubleClick() {
        return false;
    }
    public static void removeLoadCallBack(android.widget.GridView arg0, android.view.ViewTreeObserver.OnGlobalLayoutListener arg1) {
    }
    public static boolean isFastDoubleClickForNoCompany() {
        return false;
    }
    public static void map(java.util.List<com.dortario.common.ImageItem> arg0, Object arg1) {
    }
    public static void setPinYinAndSort(java.util.List<com.dortario.common.GroupMemberInfo> arg0) {
    }
    public static String getWebUserAgentString(android.app.Activity arg0) {
        return null;
    }
    public static String setQianFenWei(String arg0) {
        return null;
    }
    public static void setBottomDialogPeekHeight(com.google.android.material.bottomsheet.BottomSheetDialog arg0) {
    }
    public static String setSelectedFontSizeColor(String arg0, String arg1, int arg2, int arg3) {
        return null;
    }
    public static java.util.Map<String, String> getWechatCountData(android.app.Activity arg0) {
        return null;
    }
}
