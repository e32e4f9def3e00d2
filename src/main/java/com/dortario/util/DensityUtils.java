package com.dortario.util;

public class DensityUtils {
    public static int dp2px(android.content.Context arg0, int arg1) {
        return 0;
    }
    public static int getScreenHeight(android.app.Activity arg0) {
        return 0;
    }
    public static String getStatusHeight(android.app.Activity arg0) {
        return null;
    }
    public static void sp2px(android.content.Context arg0, int arg1) {
    }
}
