package com.dortario.mvp.model;

public class HttpRequest {
    public static void commonRequest(String arg0, Class<com.dortario.common.Company> arg1, boolean arg2, com.lidroid.xutils.http.RequestParams arg3) {
    }
}
