// Stand-in for xUtils 2's ViewUtils (com.lidroid.xutils, not served here). inject wires fields and
// methods marked with xUtils' view annotations; no class in this app carries those annotations,
// so there is nothing to wire and the call leaves the activity as it is.
package com.lidroid.xutils;

import android.app.Activity;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void inject(Activity activity) {
    }
}
