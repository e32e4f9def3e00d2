package com.dortario.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimesUtils {
    /** The time millis (milliseconds) written in the pattern. */
    public static String getMsgListTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** A date written in the pattern from, rewritten in the pattern to; kept as it is when it doesn't parse. */
    public static String getMsgListTime(String time, String from, String to) {
        if (time == null || time.isEmpty()) {
            return time;
        }
        try {
            Date date = new SimpleDateFormat(from, Locale.getDefault()).parse(time);
            return new SimpleDateFormat(to, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
    /** A day of a record message (yyyy-MM-dd) as the message list shows it. */
    public static String getMsgListTime(String time) {
        return getMsgListTime(time, "yyyy-MM-dd", "yyyy年MM月dd日");
    }

    /** A change-log time, seconds (or milliseconds) since the epoch, as the record's history shows it; any other text stays as it is. */
    public static String getAcccountListTime(String time) {
        if (time == null || !time.matches("\\d+")) {
            return time == null ? "" : time;
        }
        long value = Long.parseLong(time);
        return getMsgListTime(time.length() > 10 ? value : value * 1000, "yyyy-MM-dd HH:mm");
    }
}
