package com.dortario.util;

public class ThreadPoolUtils {
    public static FixedThreadPool fixedThreadPool;
    public static class FixedThreadPool {
    }
}
