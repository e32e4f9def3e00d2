package com.torlanex.library.core.common;

public class RxBus {
    public static String getDefault() {
        return null;
    }
}
