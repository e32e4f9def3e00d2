package com.torlanex.lib.network.util;

public class RequestParamsToken {
    public static org.xutils.http.RequestParams getExpandRequestParams(android.app.Activity arg0, String arg1) {
        return null;
    }
}
