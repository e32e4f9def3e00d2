package com.dortario.util;

public class ThreadPoolManager {
    public static Instance getInstance() {
        return null;
    }
    public static class Instance {
    }
}
