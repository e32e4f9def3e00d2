package com.dortario.util;

import android.view.View;

/**
 * Guards buttons against a second tap that follows the first too closely.
 */
public class FastClickUtil {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;
    private static int lastViewId = View.NO_ID;

    /**
     * True when the click on view may go ahead: it is not a repeat on the same view within the
     * delay.
     */
    public static boolean isSafeFastDoubleClick(View view) {
        long now = System.currentTimeMillis();
        int id = view == null ? View.NO_ID : view.getId();
        boolean safe = id != lastViewId || now - lastClickTime >= MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        lastViewId = id;
        return safe;
    }
}
