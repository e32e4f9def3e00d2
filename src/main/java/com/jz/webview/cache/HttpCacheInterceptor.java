package com.jz.webview.cache;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 网络拦截器：成功的资源响应按 max-age 写入磁盘缓存，忽略服务器的不缓存设置。
 */
public class HttpCacheInterceptor implements Interceptor {

    /** 一天 */
    private static final int MAX_AGE_SECONDS = 24 * 60 * 60;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            return response;
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "max-age=" + MAX_AGE_SECONDS)
                .build();
    }
}
