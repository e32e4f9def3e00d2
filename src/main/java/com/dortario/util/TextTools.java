package com.dortario.util;

import android.text.TextUtils;

public class TextTools {
    public static String transformNullOrEmptyToPlaceholder(String text) {
        return transformNullOrEmptyToPlaceholder(text, "-");
    }

    public static String transformNullOrEmptyToPlaceholder(String text, String placeholder) {
        return TextUtils.isEmpty(text) ? placeholder : text;
    }
}
