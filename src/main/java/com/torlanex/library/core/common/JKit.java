package com.torlanex.library.core.common;

public class JKit implements java.io.Serializable {
    public static String getmApplication() {
        return null;
    }
    public static String getmContext() {
        return null;
    }
}
