package com.dortario.util;

public class NameUtil {
    public static void setName(String arg0) {
    }
}
