package com.dortario.util;

public class MoneyUtils {
    public static void parserInteger(String arg0) {
    }
}
