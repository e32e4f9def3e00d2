package com.dortario.util;

public class DrawableTools {
    public static void setDrawableSize(android.app.Activity arg0, android.graphics.drawable.Drawable arg1, int arg2, int arg3) {
    }
}
