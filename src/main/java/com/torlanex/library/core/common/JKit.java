package com.torlanex.library.core.common;

public class JKit {
    public static android.app.Activity getmApplication() {
        return null;
    }
    public static android.content.Context getmContext() {
        return null;
    }
}
