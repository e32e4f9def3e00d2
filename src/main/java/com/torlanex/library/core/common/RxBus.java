package com.torlanex.library.core.common;

public class RxBus {
    public static Default getDefault() {
        return null;
    }
    public static class Default {
    }
}
