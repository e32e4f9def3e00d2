package com.dortario.util;

import android.text.TextUtils;

/**
 * Names as the lists show them.
 */
public class NameUtil {
    private static final int MAX_LENGTH = 6;

    /** The name cut to six characters with "..." after a longer one; null gives "". */
    public static String setName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name.length() > MAX_LENGTH ? name.substring(0, MAX_LENGTH) + "..." : name;
    }
}
