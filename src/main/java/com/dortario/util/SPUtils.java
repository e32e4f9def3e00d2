/*
 * Stores and reads single values in a private SharedPreferences file. put chooses the typed setter
 * from the value's runtime class, and get chooses the typed getter from the default's class, so a
 * key must be read with a default of the kind it was written with; SharedPreferences throws
 * ClassCastException otherwise. Overloads without a file name use FILE_NAME, and the put without a
 * context uses the application from the utilcode Utils.
 */
package com.dortario.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in SharedPreferences; the kind of the default tells the kind that is read. Without a
 * file name the app's file "jlongg" is used.
 */
public class SPUtils {
    public static final String FILE_NAME = "jlongg";

    public static void put(String key, Object object) {
        put(com.blankj.utilcode.util.Utils.getApp(), key, object);
    }

    public static void put(Context context, String key, Object object) {
        put(context, key, object, FILE_NAME);
    }

    public static void put(Context context, String key, Object object, String fileName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, such as a Double, is stored as its toString text; a null value
            // stores null, which SharedPreferences treats as removing the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // get right after sees the new value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return get(context, key, defaultObject, FILE_NAME);
    }

    public static Object get(Context context, String key, Object defaultObject, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A default of any other kind, null included, reads the key as a String with null as the
        // fallback, so that default is never returned.
        return sp.getString(key, null);
    }

    public static void remove(Context context, String key, String fileName) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public static void remove(Context context, String key) {
        remove(context, key, FILE_NAME);
    }

    /**
     * Whether the call-phone dialog of the worker pages was set to show.
     */
    public static boolean getCallPhoneWorkerDialogStatus(Context context) {
        // The cast back to boolean relies on the Boolean default; an unset key reads as false.
        return (boolean) get(context, "call_phone_worker_dialog_status", false, FILE_NAME);
    }
}
