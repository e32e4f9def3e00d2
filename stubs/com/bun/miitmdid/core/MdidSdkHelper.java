// Stand-in for the MSA OAID SDK's MdidSdkHelper (com.bun.miitmdid, not served here). This machine has
// no MSA device-id service: the certificate is not taken and InitSdk answers 1008612, the code for
// a device that is not supported, without calling the listener.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {

    /** The InitSdk code for a device that is not supported. */
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static int InitSdk(Context context, boolean isDebug, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
