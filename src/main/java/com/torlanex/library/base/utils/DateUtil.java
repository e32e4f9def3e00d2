package com.torlanex.library.base.utils;

public class DateUtil {
    /** A time (seconds, or a "yyyy-MM-dd ..." text) as "yyyy-MM-dd"; empty when there is none. */
    public static String convertToYMD2(String time) {
        if (time == null || time.trim().isEmpty()) {
            return "";
        }
        time = time.trim();
        if (time.matches("\\d+")) {
            return convertToYMD(Integer.parseInt(time));
        }
        return time.length() > 10 ? time.substring(0, 10) : time;
    }
    /** A time (seconds, or a "yyyy-MM-dd ..." text) as "yyyy年MM月dd日"; empty when there is none. */
    public static String convertToYMD3(String time) {
        String ymd = convertToYMD2(time);
        String[] parts = ymd.split("-");
        return parts.length == 3 ? parts[0] + "年" + parts[1] + "月" + parts[2] + "日" : ymd;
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
