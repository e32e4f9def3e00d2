package com.dortario.util;

public class ThreadPoolManager {
    public static String getInstance() {
        return null;
    }
}
