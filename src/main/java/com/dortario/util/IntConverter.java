package com.dortario.util;

import android.text.TextUtils;

import java.util.List;

/** A list of ids as the comma-separated text that requests send; null for no list. */
public class IntConverter {
    public java.lang.String convertToDatabaseValue(java.util.List<java.lang.Integer> arg0) {
        return arg0 == null ? null : TextUtils.join(",", arg0);
    }
}
