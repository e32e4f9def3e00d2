package com.torlanex.library.base;

public class LiveBus {
    public static Get get() {
        return null;
    }
    public static class Get {
    }
}
