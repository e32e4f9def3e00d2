package com.torlanex.library.base.utils;

public class LoadImageUtil {
    public static Initialize initialize() {
        return null;
    }
    public static class Initialize {
    }
}
