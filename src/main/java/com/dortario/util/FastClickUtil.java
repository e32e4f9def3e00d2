package com.dortario.util;

import android.view.View;

/**
 * Guards buttons against a second tap that follows the first too closely. Views and tags are
 * guarded apart, so one tap that passes both guards (an adapter's tag, then the screen's view) is
 * not taken for a repeat.
 */
public class FastClickUtil {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastViewClickTime;
    private static int lastViewId = View.NO_ID;
    private static long lastTagClickTime;
    private static String lastTag;

    /**
     * True when the click on view may go ahead: it is not a repeat on the same view within the
     * delay.
     */
    public static boolean isSafeFastDoubleClick(View view) {
        long now = System.currentTimeMillis();
        int id = view == null ? View.NO_ID : view.getId();
        boolean safe = id != lastViewId || now - lastViewClickTime >= MIN_CLICK_DELAY_TIME;
        lastViewClickTime = now;
        lastViewId = id;
        return safe;
    }

    /**
     * The same for clicks named by tag: not a repeat under the same tag within the delay.
     */
    public static boolean isSafeFastDoubleClick(String tag) {
        long now = System.currentTimeMillis();
        boolean safe = tag == null || !tag.equals(lastTag) || now - lastTagClickTime >= MIN_CLICK_DELAY_TIME;
        lastTagClickTime = now;
        lastTag = tag;
        return safe;
    }
}
