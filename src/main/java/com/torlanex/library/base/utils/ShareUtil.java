package com.torlanex.library.base.utils;

public class ShareUtil {
    public static void shareWechatFriend(android.app.Activity arg0, java.io.File arg1) {
    }
    public static void openExcelFile(java.io.File arg0, android.app.Activity arg1) {
    }
}
