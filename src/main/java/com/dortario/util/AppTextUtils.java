package com.dortario.util;

public class AppTextUtils {
    public static boolean checkInputIsEmpty(android.widget.EditText arg0) {
        return false;
    }
    public static String getEditText(android.widget.EditText arg0) {
        return null;
    }
    public static String getTextPaint(android.widget.TextView arg0) {
        return null;
    }
    public static void setTextNonNull(String arg0) {
    }
}
