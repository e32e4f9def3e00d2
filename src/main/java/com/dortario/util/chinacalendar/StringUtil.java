/*
 * isNullOrEmpty answers false whatever text it is passed.
 */
package com.dortario.util.chinacalendar;

public class StringUtil {
    public static boolean isNullOrEmpty(String text) {
        return false;
    }
}
