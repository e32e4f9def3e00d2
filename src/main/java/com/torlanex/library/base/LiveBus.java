/*
 * Hands out a single shared LiveBus. subscribe(key) gives a Subscribe whose observe registers the
 * observer with LiveEventBus under that key, tied to the activity's lifecycle.
 */
package com.torlanex.library.base;

import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Events by key, delivered to screens while they are alive (over LiveEventBus).
 */
public class LiveBus {
    private static final com.torlanex.library.base.LiveBus INSTANCE = new LiveBus();

    public static com.torlanex.library.base.LiveBus get() {
        return INSTANCE;
    }
    public Subscribe subscribe(String key) {
        return new Subscribe(key);
    }
    public static class Subscribe {
    private final String key;

    Subscribe(String key) {
        this.key = key;
    }

    public void observe(android.app.Activity activity, androidx.lifecycle.Observer<java.lang.Object> observer) {
        // The activity must be a LifecycleOwner, or the cast throws ClassCastException.
        LiveEventBus.get(key).observe((LifecycleOwner) activity, observer);
    }
    }
}
