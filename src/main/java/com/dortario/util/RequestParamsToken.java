package com.dortario.util;

public class RequestParamsToken {
    public static com.lidroid.xutils.http.RequestParams getExpandRequestParams(android.app.Activity arg0) {
        return null;
    }
}
