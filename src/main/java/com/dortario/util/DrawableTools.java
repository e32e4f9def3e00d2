/*
 * Holds one static helper that takes an activity, a drawable and a target size; it returns null
 * for any input.
 */
package com.dortario.util;

public class DrawableTools {
    public static android.graphics.drawable.Drawable setDrawableSize(android.app.Activity activity, android.graphics.drawable.Drawable drawable, int width, int height) {
        return null;
    }
}
