package com.dortario.util;

public class SearchEditextHanlderResult {
    public static String getUoEmptyResultString(String arg0) {
        return null;
    }
    public static String getEmptyResultString(String arg0) {
        return null;
    }
}
