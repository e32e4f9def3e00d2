package com.dortario.util;

public class NetWorkUtil {
    public static boolean isNetworkAvailable(android.app.Activity arg0) {
        return false;
    }
}
