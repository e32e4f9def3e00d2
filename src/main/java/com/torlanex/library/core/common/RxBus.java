package com.torlanex.library.core.common;

public class RxBus {
    public static com.torlanex.library.core.common.RxBus getDefault() {
        return null;
    }
}
