package com.dortario.util;

import android.text.TextUtils;

public class TextTools {
    /** The text, or "-" where it is null or empty. */
    public static String transformNullOrEmptyToPlaceholder(String arg0) {
        return transformNullOrEmptyToPlaceholder(arg0, "-");
    }

    /** The text, or the placeholder where it is null or empty. */
    public static String transformNullOrEmptyToPlaceholder(String text, String placeholder) {
        return TextUtils.isEmpty(text) ? placeholder : text;
    }
}
