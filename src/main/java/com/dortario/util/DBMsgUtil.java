package com.dortario.util;

public class DBMsgUtil {
    public static String getInstance() {
        return null;
    }
}
