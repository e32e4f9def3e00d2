package com.torlanex.library.base.utils;

public class DateUtil {
    public static void convertToYMD2(String arg0) {
    }
    public static void convertToYMD3(String arg0) {
    }
    public static String getStringDay(int arg0) {
        return null;
    }
    public static int getYear(String arg0) {
        return 0;
    }
    public static int getMonth(String arg0) {
        return 0;
    }
    public int getMonthDay(String arg0) {
        return 0;
    }
    public boolean isStartTimeGreaterThanEndTime(String arg0, String arg1) {
        return false;
    }
    public static void convertTimeToInt(String arg0) {
    }
    /** The time (seconds) as "yyyy-MM-dd". */
    public static String convertToYMD(int seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(seconds * 1000L));
    }
}
