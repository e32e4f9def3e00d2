package com.dortario.util;

public class AppUtils {
    public static boolean filterAppImportantWord(android.content.Context arg0, String arg1, String arg2, boolean arg3) {
        return false;
    }
    public static String getVersionName(android.app.Activity arg0) {
        return null;
    }
}
