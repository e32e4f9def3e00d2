package com.dortario.util;

public class UtilImageLoader {
    public static String getRoundOptions() {
        return null;
    }
}
