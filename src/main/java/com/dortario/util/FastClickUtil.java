package com.dortario.util;

public class FastClickUtil {
    public static boolean isSafeFastDoubleClick(String arg0) {
        return false;
    }
}
