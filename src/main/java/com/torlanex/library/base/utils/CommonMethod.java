package com.torlanex.library.base.utils;

public class CommonMethod {
    public static void makeNoticeLong(android.app.Activity arg0, String arg1, boolean arg2) {
    }
    public static void makeNoticeShort(android.app.Activity arg0, String arg1, boolean arg2) {
    }
}
