package com.dortario.util;

public class SPUtils {
    public static String getCallPhoneWorkerDialogStatus(android.app.Activity arg0) {
        return null;
    }
    public static String get(android.app.Activity arg0, String arg1, String arg2, String arg3) {
        return null;
    }
    public static void remove(android.app.Activity arg0, String arg1, String arg2) {
    }
    public static void put(android.app.Activity arg0, String arg1, boolean arg2, String arg3) {
    }
    public static void put(String arg0, int arg1) {
    }
}
