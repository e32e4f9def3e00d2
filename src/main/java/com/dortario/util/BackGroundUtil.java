package com.dortario.util;

public class BackGroundUtil {
    public static void backgroundAlpha(android.app.Activity arg0, float arg1) {
    }
}
