/*
 * Thin wrappers that hand an image source to Glide, tied to the given context, and load it into an
 * ImageView.
 */
package com.dortario.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {
    /** Loads url into imageView, showing placeholder while loading and error when it fails. */
    public void glideImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }
    /**
     * Loads the url with no placeholder or error image set.
     */
    public static void loadGlideUrlForImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
    /**
     * Loads a drawable resource id instead of a url.
     */
    public static void loadGlideJgjLocalUrlForImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
    /**
     * Makes the same Glide call as loadGlideUrlForImage.
     */
    public static void loadGlideJgjNetUrlForImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
