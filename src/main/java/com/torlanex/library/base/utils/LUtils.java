package com.torlanex.library.base.utils;

public class LUtils {
    public static void e(String arg0) {
    }
    public static void e(String arg0, com.dortario.common.JgjAddrList arg1) {
    }
    public static void i(String arg0) {
    }
    public static void d(String arg0, String arg1) {
    }
}
