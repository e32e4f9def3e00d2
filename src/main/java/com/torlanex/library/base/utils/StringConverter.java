package com.torlanex.library.base.utils;

import android.text.TextUtils;

import java.util.List;

/**
 * Joins a list of strings into one value with the separator (",", unless another is given).
 */
public class StringConverter {
    private final String separator;

    public String convertToDatabaseValue(java.util.List<java.lang.String> list) {
        if (list == null) {
            return null;
        }
        return TextUtils.join(separator, list);
    }
    public StringConverter(String separator) {
        this.separator = separator;
    }
    public StringConverter() {
        this(",");
    }
}
