package com.dortario.util;

public class GlideUtils {
    public void glideImage(android.content.Context arg0, String arg1, android.widget.ImageView arg2, int arg3, int arg4) {
    }
    public static void loadGlideUrlForImage(android.content.Context arg0, String arg1, android.widget.ImageView arg2) {
    }
    public static void loadGlideJgjLocalUrlForImage(android.app.Activity arg0, int arg1, android.widget.ImageView arg2) {
    }
    public static void loadGlideJgjNetUrlForImage(android.content.Context arg0, String arg1, android.widget.ImageView arg2) {
    }
}
