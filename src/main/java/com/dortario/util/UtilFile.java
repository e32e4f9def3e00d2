package com.dortario.util;

public class UtilFile {
    public static java.lang.Object[] saveBitmapToFile(String arg0) {
        return null;
    }
    public static android.content.Intent getCropImageIntent(java.io.File arg0) {
        return null;
    }
}
