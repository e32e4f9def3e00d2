package com.torlanex.library.base.utils;

import java.util.List;
public class Utils {
    public static void setSelectedFontChangeColor(String arg0, String arg1, int arg2) {
    }
    public static String encodeName(String arg0) {
        return null;
    }
    public static String getListSize(java.util.List<java.lang.String> arg0) {
        return null;
    }
}
