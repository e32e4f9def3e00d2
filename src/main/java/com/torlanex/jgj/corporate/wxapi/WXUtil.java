package com.torlanex.jgj.corporate.wxapi;

import android.app.Activity;

import com.jz.common.utils.LogPrintUtils;

/**
 * WeChat sign-in. Stand-in: there is no WeChat SDK or app here, so the authorization request goes nowhere
 * and no login result comes back.
 */
public class WXUtil {

    /** Asks WeChat to authorize the login; transaction identifies the request in WeChat's reply. */
    public static void loginWx(Activity activity, String transaction) {
        LogPrintUtils.d("WXUtil", "WeChat login unavailable: " + transaction);
    }
}
