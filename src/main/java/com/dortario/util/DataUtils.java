package com.dortario.util;

public class DataUtils {
    public static String IsToadyOrYesterday(String arg0) {
        return null;
    }
}
