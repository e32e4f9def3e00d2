package com.torlanex.library.core.common;

/** The running application, for code that has no context of its own. */
public class JKit {
    public static android.app.Application getmApplication() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
    public static android.content.Context getmContext() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
}
