package com.dortario.util;

import java.util.List;
public class ImageUtil {
    public static java.io.File getFile(android.graphics.Bitmap arg0) {
        return null;
    }
    public boolean isSdCardImage(String arg0) {
        return false;
    }
    public static void compressImageSetParams(com.lidroid.xutils.http.RequestParams arg0, java.util.List<java.lang.String> arg1, android.app.Activity arg2) {
    }
}
