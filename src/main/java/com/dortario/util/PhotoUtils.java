package com.dortario.util;

public class PhotoUtils {
    public static boolean canCrop(android.app.Activity arg0, String arg1, java.io.File arg2) {
        return false;
    }
}
