package com.dortario.util;

public class HttpUtils {
    public static void initialize() {
    }
}
