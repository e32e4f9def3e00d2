package com.dortario.util;

import android.icu.util.ChineseCalendar;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Dates as the account book shows them: month lengths, two-digit parts, format changes and the
 * lunar date of a day.
 */
public class DateUtil {
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] LUNAR_DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** The number with two digits, e.g. 5 gives "05". */
    public static String getStringDay(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static int getMonthDays(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The lunar date of the day, e.g. "农历腊月初八". */
    public static String getAccountLunarDate(int year, int month, int day) {
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeInMillis(new GregorianCalendar(year, month - 1, day).getTimeInMillis());
        int lunarMonth = chinese.get(ChineseCalendar.MONTH);
        int lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        return "农历" + (leap ? "闰" : "") + LUNAR_MONTHS[lunarMonth] + "月" + lunarDayText(lunarDay);
    }

    private static String lunarDayText(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return LUNAR_DAY_TENS[day / 10] + LUNAR_DAY_UNITS[day % 10 - 1];
    }

    /** The weekday, or "今天" for today, followed by the lunar date, e.g. " 周一 农历腊月初八". */
    public static String getLunarDateShowTodayText(int year, int month, int day) {
        Calendar date = new GregorianCalendar(year, month - 1, day);
        Calendar today = Calendar.getInstance();
        boolean isToday = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month - 1
                && today.get(Calendar.DAY_OF_MONTH) == day;
        String week = isToday ? "今天" : WEEK_DAYS[date.get(Calendar.DAY_OF_WEEK) - 1];
        return " " + week + " " + getAccountLunarDate(year, month, day);
    }

    /** "yyyy-MM-dd" as "yyyy年MM月dd日"; other text as it is. */
    public static String convertTime(String time) {
        String converted = convertDate(time, "yyyy-MM-dd", "yyyy年MM月dd日");
        return converted == null ? time : converted;
    }

    /** The date in another pattern, or null when it does not match the first one. */
    public static String convertDate(String date, String fromPattern, String toPattern) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            Date parsed = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date);
            return parsed == null ? null : new SimpleDateFormat(toPattern, Locale.CHINA).format(parsed);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") as milliseconds; 0 when it does not parse. */
    public static Long convertStringToLong(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0L;
        }
        String pattern = time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            return parsed == null ? 0L : parsed.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** Whether the end ("yyyy-MM-dd") is at most one month after the start. */
    public static boolean dateInOneMonth(String startTime, String endTime) {
        Long start = convertStringToLong(startTime);
        Long end = convertStringToLong(endTime);
        Calendar limit = Calendar.getInstance();
        limit.setTimeInMillis(start);
        limit.add(Calendar.MONTH, 1);
        return end <= limit.getTimeInMillis();
    }

    /** The time (seconds) as "yyyy-MM-dd". */
    public static String convertToYMD(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** How long ago a post was published: "刚刚", "x分钟前", "x小时前", "昨天" or "MM-dd". */
    public static String getPublishTime(long millis) {
        long passed = System.currentTimeMillis() - millis;
        long minute = 60 * 1000L;
        if (passed < minute) {
            return "刚刚";
        }
        if (passed < 60 * minute) {
            return passed / minute + "分钟前";
        }
        if (passed < 24 * 60 * minute) {
            return passed / (60 * minute) + "小时前";
        }
        if (passed < 48 * 60 * minute) {
            return "昨天";
        }
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
