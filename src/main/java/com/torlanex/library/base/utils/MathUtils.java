package com.torlanex.library.base.utils;

public class MathUtils {
    public static String divide(String arg0, String arg1, int arg2) {
        return null;
    }
    public static String multiply(String arg0, String arg1) {
        return null;
    }
    public static String setScaleStr(String arg0, int arg1) {
        return null;
    }
    public static java.lang.String add(String arg0, String arg1) {
        return null;
    }
    public static void numberFormatter(String arg0) {
    }
    public static int compareTo(String arg0, String arg1) {
        return 0;
    }
    public static void subtract(String arg0, String arg1) {
    }
}
