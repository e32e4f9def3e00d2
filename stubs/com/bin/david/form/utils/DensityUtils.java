// Stand-in for SmartTable's DensityUtils (com.bin.david.form, not served here): dp to pixels by the
// display density.
package com.bin.david.form.utils;

import android.content.Context;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
