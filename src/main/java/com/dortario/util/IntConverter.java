package com.dortario.util;

import android.text.TextUtils;

import java.util.List;

/** A list of ids as the comma-separated text that requests send; null for no list. */
public class IntConverter {
    public java.lang.String convertToDatabaseValue(java.util.List<java.lang.Integer> ids) {
        return ids == null ? null : TextUtils.join(",", ids);
    }
}
