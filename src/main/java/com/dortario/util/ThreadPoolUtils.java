package com.dortario.util;

public class ThreadPoolUtils {
    public static String fixedThreadPool;
}
