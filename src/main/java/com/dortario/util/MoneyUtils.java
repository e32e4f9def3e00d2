package com.dortario.util;

public class MoneyUtils {
    /** The integer the text holds; 0 when it holds none. */
    public static int parserInteger(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
