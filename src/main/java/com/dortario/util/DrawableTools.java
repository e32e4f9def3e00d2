package com.dortario.util;

public class DrawableTools {
    public static android.graphics.drawable.Drawable setDrawableSize(android.app.Activity arg0, android.graphics.drawable.Drawable arg1, int arg2, int arg3) {
        return null;
    }
}
