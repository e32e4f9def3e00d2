/*
 * Checks for a working network by asking the system connectivity service for its active network;
 * isConnected gives the same answer by delegating.
 */
package com.dortario.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetWorkUtil {

    /** 有可用的网络连接 */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that is still connecting counts as unavailable, as does having no active
        // network at all.
        return info != null && info.isConnected();
    }

    /** 同{@link #isNetworkAvailable} */
    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }
}
