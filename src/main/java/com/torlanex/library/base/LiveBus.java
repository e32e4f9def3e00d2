package com.torlanex.library.base;

public class LiveBus {
    public static com.torlanex.library.base.LiveBus get() {
        return null;
    }
    public Subscribe subscribe(String arg0) {
        return null;
    }
    public static class Subscribe {
    public void observe(android.app.Activity arg0, androidx.lifecycle.Observer<java.lang.Object> arg1) {
    }
    }
}
