// Stand-in for AMap's AMapLocationClient (com.amap.api.location, stood in here because the served
// location jar needs a location device that Robolectric lacks). This machine has no location device:
// each startLocation reports, on the main thread, a location without a fix (error code 13 with the
// reason) to the listener.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** The error code of a location without a fix. */
    private static final int ERROR_CODE_NO_FIX = 13;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private Runnable pending;

    /** Declared to throw as the served client does (it checks the privacy consent first). */
    public AMapLocationClient(Context context) throws Exception {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /** The stand-in answers every request alike, whatever the option asks. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        stopLocation();
        pending = () -> {
            pending = null;
            AMapLocation location = new AMapLocation("lbs");
            location.setErrorCode(ERROR_CODE_NO_FIX);
            location.setErrorInfo("定位失败，没有可用的定位设备");
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        };
        mainHandler.post(pending);
    }

    public void stopLocation() {
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
            pending = null;
        }
    }

    /** Stops locating and lets go of the listener; the client is not used again. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
