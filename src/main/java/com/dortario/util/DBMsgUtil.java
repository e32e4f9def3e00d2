package com.dortario.util;

public class DBMsgUtil {
    public static Instance getInstance() {
        return null;
    }
    public static class Instance {
    }
}
