package com.torlanex.library.core.common;

public class RxBus implements java.io.Serializable {
    public static com.torlanex.library.core.common.RxBus getDefault() {
        return null;
    }
}
