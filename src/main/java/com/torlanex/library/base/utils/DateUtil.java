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
    /** A month or day number with two digits ("03", "12"). */
    public static String getStringDay(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
    /** The year of a "yyyy-MM(-dd)" date. */
    public static int getYear(String date) {
        return datePart(date, 0);
    }
    /** The month of a "yyyy-MM(-dd)" date. */
    public static int getMonth(String date) {
        return datePart(date, 1);
    }
    /** The day of a "yyyy-MM-dd" date. */
    public static int getMonthDay(String date) {
        return datePart(date, 2);
    }
    /** The part at index of the date; where the date has none, today's. */
    private static int datePart(String date, int index) {
        try {
            return Integer.parseInt(date.trim().split("-")[index].trim());
        } catch (RuntimeException e) {
            java.util.Calendar today = java.util.Calendar.getInstance();
            return index == 0 ? today.get(java.util.Calendar.YEAR) : index == 1 ? today.get(java.util.Calendar.MONTH) + 1 : today.get(java.util.Calendar.DAY_OF_MONTH);
        }
    }
    /** Whether the "yyyy-MM-dd" start lies after the end; a missing date is not later. */
    public static boolean isStartTimeGreaterThanEndTime(String startTime, String endTime) {
        return !android.text.TextUtils.isEmpty(startTime) && !android.text.TextUtils.isEmpty(endTime)
                && convertTimeToInt(startTime) > convertTimeToInt(endTime);
    }
    /** The "yyyy-MM-dd" date as seconds. */
    public static int convertTimeToInt(String date) {
        try {
            return (int) (new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).parse(date).getTime() / 1000L);
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
    /** The time (seconds) as "yyyy-MM-dd". */
    public static String convertToYMD(int seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(seconds * 1000L));
    }
}
