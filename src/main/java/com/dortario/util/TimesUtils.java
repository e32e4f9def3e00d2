package com.dortario.util;

public class TimesUtils {
    public static String getMsgListTime(long arg0, String arg1) {
        return null;
    }
    public static String getAcccountListTime(String arg0) {
        return null;
    }
}
