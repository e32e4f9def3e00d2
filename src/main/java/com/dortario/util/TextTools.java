package com.dortario.util;

public class TextTools {
    public static void transformNullOrEmptyToPlaceholder(String arg0) {
    }
}
