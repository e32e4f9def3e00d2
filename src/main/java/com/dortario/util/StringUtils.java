package com.dortario.util;

import java.util.List;
public class StringUtils {
    public static void joinedString(String arg0, java.util.List<java.lang.String> arg1) {
    }
}
