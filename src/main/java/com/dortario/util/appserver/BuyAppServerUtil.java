/*
 * Two static lookups that, as written, return null whatever activity, ids, numbers or callback
 * they are given.
 */
package com.dortario.util.appserver;

public class BuyAppServerUtil {
    public static String getGroupAuthInfo(android.app.Activity arg0, String arg1, String arg2, com.torlanex.lib.network.listener.CommonRequestCallBack<com.dortario.common.appserver.BuyAppServerInfo> arg3) {
        return null;
    }
    public static String getBuyAppServerInfo(android.app.Activity arg0, int arg1, int arg2, int arg3, String arg4, String arg5, String arg6, Object arg7) {
        return null;
    }
}
