/*
 * Scales dp by the display density and rounds to the nearest pixel, so 10dp at density 1.5 gives
 * 15px.
 */
package com.torlanex.library.base.utils;

import android.content.Context;

/**
 * dp to px.
 */
public class DensityUtils {
    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
