/*
 * Opens the dialer with a number filled in, without placing the call; the customer service number
 * comes from string resources.
 */
package com.jz.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jz.common.R;

/**
 * 拨打电话：打开拨号界面并填好号码
 */
public final class CallPhoneUtil {

    private CallPhoneUtil() {
    }

    public static void callPhone(Context context, String phone) {
        // A null context or an empty number does nothing.
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        // Starting an activity from a non-activity context needs the new task flag, or the call
        // throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogPrintUtils.e("CallPhoneUtil", e);
        }
    }

    /**
     * 客服电话
     */
    public static String getCallCustomerServicePhone(Context context) {
        return context.getString(R.string.common_customer_service_phone);
    }

    public static void callCustomerServicePhone(Context context) {
        callPhone(context, getCallCustomerServicePhone(context));
    }
}
