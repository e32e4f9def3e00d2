package com.dortario.mvp.model;

import java.util.List;
public class HttpRequest {
    public static io.reactivex.Observable<java.util.List<com.dortario.common.Company>> commonRequest(String arg0, Class<com.dortario.common.Company> arg1, boolean arg2, com.lidroid.xutils.http.RequestParams arg3) {
        return null;
    }
}
