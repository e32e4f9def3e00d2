package com.dortario.util;

public class ScreenUtils {
    public static int getScreenWidth(android.content.Context arg0) {
        return 0;
    }
    public static int getScreenHeight(android.content.Context arg0) {
        return 0;
    }
}
