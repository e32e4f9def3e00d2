package com.dortario.util;

public class ImageUtil {
    public static java.io.File getFile(android.graphics.Bitmap arg0) {
        return null;
    }
    public static boolean isSdCardImage(String arg0) {
        return false;
    }
}
