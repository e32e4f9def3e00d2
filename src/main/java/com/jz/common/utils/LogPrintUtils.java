package com.jz.common.utils;

import android.util.Log;

/**
 * 日志输出
 */
public final class LogPrintUtils {

    private static final String TAG = "LogPrintUtils";

    private LogPrintUtils() {
    }

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
