package com.dortario.util;

import android.text.TextUtils;

public class TextTools {
    /** The text, or "-" where it is null or empty. */
    public static String transformNullOrEmptyToPlaceholder(String text) {
        return transformNullOrEmptyToPlaceholder(text, "-");
    }

    /** The text, or the placeholder where it is null or empty. */
    public static String transformNullOrEmptyToPlaceholder(String text, String placeholder) {
        return TextUtils.isEmpty(text) ? placeholder : text;
    }
}
