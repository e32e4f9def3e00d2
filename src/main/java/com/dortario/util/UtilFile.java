package com.dortario.util;

public class UtilFile {
    public static void saveBitmapToFile(String arg0) {
    }
    public static String getCropImageIntent(java.io.File arg0) {
        return null;
    }
}
