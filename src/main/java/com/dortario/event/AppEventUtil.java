/*
 * Holds one shared instance, returned by initialize(), which names the current page from the
 * activity on top.
 */
package com.dortario.event;

import android.app.Activity;

import com.jz.common.global.AppGlobal;

/**
 * 埋点的页面信息。Stand-in (analytics): 只给出当前页面的名称。
 */
public class AppEventUtil {

    private static final AppEventUtil INSTANCE = new AppEventUtil();

    public static AppEventUtil initialize() {
        return INSTANCE;
    }

    /** 当前最上层界面的类名，没有界面时为空串 */
    public String getActivityPage() {
        Activity activity = AppGlobal.getInstance().getTopActivity();
        // Gives the simple name only, so a top activity com.a.MainActivity yields "MainActivity".
        return activity == null ? "" : activity.getClass().getSimpleName();
    }
}
