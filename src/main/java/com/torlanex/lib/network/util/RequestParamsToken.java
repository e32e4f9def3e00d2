/*
 * Builds the xUtils 3 parameters for a request to url with the common headers: token only when the
 * application holds a non-empty one, then os, client-type, and the app's version name as ver.
 * Callers add their own parameters to the result.
 */
package com.torlanex.lib.network.util;

import android.content.Context;
import android.text.TextUtils;

import com.dortario.application.UclientApplication;
import com.dortario.util.AppUtils;

/** Parameters of the library (xUtils 3) requests: the address, the user's token and the client marks. */
public class RequestParamsToken {
    public static org.xutils.http.RequestParams getExpandRequestParams(Context context, String url) {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
        String token = UclientApplication.getToken();
        if (!TextUtils.isEmpty(token)) {
            params.addHeader("token", token);
        }
        params.addHeader("os", "A");
        params.addHeader("client-type", "manage");
        params.addHeader("ver", AppUtils.getVersionName(context));
        return params;
    }
}
