package com.torlanex.library.core.common;

public class JKit {
    public static String getmApplication() {
        return null;
    }
    public static String getmContext() {
        return null;
    }
}
