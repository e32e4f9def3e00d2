package com.torlanex.library.core.common;

public class JKitToast implements java.io.Serializable {
    public static void error(String arg0) {
    }
}
