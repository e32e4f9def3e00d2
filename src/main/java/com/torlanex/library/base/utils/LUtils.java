package com.torlanex.library.base.utils;

import android.util.Log;

/**
 * The app's log, under one tag unless a tag is given.
 */
public class LUtils {
    private static final String TAG = "LUtils";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
