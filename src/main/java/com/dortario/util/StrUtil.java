package com.dortario.util;

public class StrUtil {
    public static boolean isMobileNum(String arg0) {
        return false;
    }
    public static boolean isFastDoubleClick() {
        return false;
    }
    public static boolean isNull(String arg0) {
        return false;
    }
}
