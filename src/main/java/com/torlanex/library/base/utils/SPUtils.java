package com.torlanex.library.base.utils;

public class SPUtils {
    public static String get(android.content.Context arg0, String arg1, boolean arg2, String arg3) {
        return null;
    }
    public static void put(android.app.Activity arg0, String arg1, Object arg2) {
    }
    public static void put(android.app.Activity arg0, String arg1, int arg2, String arg3) {
    }
}
