package com.torlanex.library.base.utils;

public class DensityUtils {
    public static int dp2px(android.content.Context arg0, int arg1) {
        return 0;
    }
}
