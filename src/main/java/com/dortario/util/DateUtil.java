package com.dortario.util;

public class DateUtil {
    public static String getLunarDateShowTodayText(int arg0, int arg1, int arg2) {
        return null;
    }
    public static String convertTime(String arg0) {
        return null;
    }
    public static boolean dateInOneMonth(String arg0, String arg1) {
        return false;
    }
    public static String getYear() {
        return null;
    }
    public static String getMonth() {
        return null;
    }
    public static String getStringDay(int arg0) {
        return null;
    }
    public static int getMonthDays(int arg0, int arg1) {
        return 0;
    }
    public static Long convertStringToLong(String arg0) {
        return null;
    }
    public static String getAccountLunarDate(int arg0, int arg1, int arg2) {
        return null;
    }
    public static String convertDate(String arg0, String arg1, String arg2) {
        return null;
    }
    public static void convertToYMD(int arg0) {
    }
}
