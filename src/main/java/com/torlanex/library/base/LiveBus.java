package com.torlanex.library.base;

public class LiveBus {
    public static String get() {
        return null;
    }
}
