package com.torlanex.library.base.utils;

public class DensityUtils {
    public static void dp2px(android.content.Context arg0, int arg1) {
    }
}
