package com.torlanex.library.base.utils;

public class AppTextUtils {
    public static String getEditText(android.widget.EditText arg0) {
        return null;
    }
    public static String setTextNonNull(String arg0) {
        return null;
    }
}
