package com.dortario.util.chinacalendar;

public class StringUtil {
    public static boolean isNullOrEmpty(String arg0) {
        return false;
    }
}
