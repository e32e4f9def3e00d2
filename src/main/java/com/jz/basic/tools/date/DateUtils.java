/*
 * Converts between millisecond timestamps and date strings with SimpleDateFormat, using the China
 * locale and the device's default time zone. Empty input and parse failures give 0, and
 * non-numeric second strings give an empty string.
 */
package com.jz.basic.tools.date;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期和时间戳的转换
 */
public class DateUtils {

    private DateUtils() {
    }

    /**
     * 毫秒时间戳按pattern格式化
     */
    public static String long2String(String pattern, long millis) {
        // A new SimpleDateFormat is built per call because the class keeps mutable state and is
        // not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 按pattern解析日期，返回毫秒时间戳；解析失败返回0
     */
    public static long string2Long(String pattern, String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
            return parsed == null ? 0 : parsed.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 毫秒时间戳 -> yyyy年MM月dd日
     */
    public static String getCurrentYearMonthDayZh(long millis) {
        return long2String("yyyy年MM月dd日", millis);
    }

    /**
     * 毫秒时间戳 -> yyyy年MM月dd日 HH:mm:ss
     */
    public static String getCurrentYearMonthDaySecondZh(long millis) {
        return long2String("yyyy年MM月dd日 HH:mm:ss", millis);
    }

    /**
     * 秒时间戳（文字）按pattern格式化；不是数字时返回空字符串
     */
    public static String formatSecondsTimestampString(String seconds, String pattern) {
        try {
            // Seconds are scaled to milliseconds, so "1700000000" becomes 1700000000000. A null or
            // non-numeric string makes parseLong throw NumberFormatException, which is caught
            // below.
            return long2String(pattern, Long.parseLong(seconds) * 1000L);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * 出生日期：秒时间戳 -> yyyy年MM月dd日；0表示未知，返回空字符串
     */
    public static String getBirth(long seconds) {
        // getCurrentYearMonthDayZh expects milliseconds, hence the multiplication by 1000.
        if (seconds == 0) {
            return "";
        }
        return getCurrentYearMonthDayZh(seconds * 1000L);
    }
}
