package com.torlanex.library.base.utils;

import java.util.List;
public class StringUtil {
    public static void joinToString(java.util.List<com.dortario.common.ImageItem> arg0, String arg1, Object arg2) {
    }
    public static boolean isNullOrEmpty(String arg0) {
        return false;
    }
}
