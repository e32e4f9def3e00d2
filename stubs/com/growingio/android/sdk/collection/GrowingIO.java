// Stand-in for GrowingIO 2.x's GrowingIO (com.growingio.android.sdk, not served here): the analytics
// client. There is no analytics service here, so it holds no user to clear.
package com.growingio.android.sdk.collection;

public final class GrowingIO {

    private static final GrowingIO INSTANCE = new GrowingIO();

    private GrowingIO() {
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public void clearUserId() {
    }
}
