/*
 * As written, returns null for every date given.
 */
package com.dortario.util;

public class DataUtils {
    public static String IsToadyOrYesterday(String date) {
        return null;
    }
}
