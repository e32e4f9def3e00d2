/*
 * Both lookups return null for every class name, so no empty-result text is supplied.
 */
package com.dortario.util;

public class SearchEditextHanlderResult {
    public static String getUoEmptyResultString(String className) {
        return null;
    }
    public static String getEmptyResultString(String className) {
        return null;
    }
}
