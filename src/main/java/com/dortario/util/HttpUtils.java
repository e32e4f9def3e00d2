package com.dortario.util;

public class HttpUtils {
    public static Initialize initialize() {
        return null;
    }
    public static class Initialize {
    }
}
