/*
 * Loads a drawable resource and sets its bounds to the given width and height, which is the size a
 * TextView uses for drawables passed to setCompoundDrawables. A null drawable is returned as is,
 * without bounds.
 */
package com.jz.basic.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * 设置Drawable的显示大小（用于TextView的CompoundDrawable）
 */
public class DrawableTools {

    private DrawableTools() {
    }

    public static Drawable resize(Context context, @DrawableRes int drawableRes, int width, int height) {
        return setDrawableSize(context, ContextCompat.getDrawable(context, drawableRes), width, height);
    }

    public static Drawable setDrawableSize(Context context, Drawable drawable, int width, int height) {
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }
}
