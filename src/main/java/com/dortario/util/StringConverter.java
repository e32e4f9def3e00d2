package com.dortario.util;

import android.text.TextUtils;

import java.util.List;

/** A list of texts as the comma-separated text that requests send; null for no list. */
public class StringConverter {
    public java.lang.String convertToDatabaseValue(java.util.List<java.lang.String> texts) {
        return texts == null ? null : TextUtils.join(",", texts);
    }
}
