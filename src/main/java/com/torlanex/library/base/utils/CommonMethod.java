/*
 * Four public overloads funnel into one private show helper, which picks a short or long duration.
 * The overloads without a context take the application object from blankj's Utils.getApp().
 */
package com.torlanex.library.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's notices: a short or long toast; success tells a confirmation from a warning.
 */
public class CommonMethod {
    public static void makeNoticeShort(Context context, String text, boolean success) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void makeNoticeShort(String text, boolean success) {
        show(com.blankj.utilcode.util.Utils.getApp(), text, Toast.LENGTH_SHORT);
    }

    public static void makeNoticeLong(Context context, String text, boolean success) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void makeNoticeLong(String text, boolean success) {
        show(com.blankj.utilcode.util.Utils.getApp(), text, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String text, int duration) {
        // A null context, or null or empty text, shows nothing and throws nothing.
        if (context == null || text == null || text.isEmpty()) {
            return;
        }
        // The application context is passed, so the toast keeps no reference to the given
        // activity.
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}
