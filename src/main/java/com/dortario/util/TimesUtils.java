package com.dortario.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimesUtils {
    /** millis written in pattern. */
    public static String getMsgListTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(millis);
    }

    /** time, written in fromPattern, rewritten in toPattern; a text that doesn't parse comes back as it is. */
    public static String getMsgListTime(String time, String fromPattern, String toPattern) {
        if (TextUtils.isEmpty(time)) {
            return time;
        }
        try {
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(new SimpleDateFormat(fromPattern, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
    public static String getAcccountListTime(String arg0) {
        return null;
    }
}
