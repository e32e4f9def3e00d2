/*
 * Appends the common system parameters to the query of GET requests, skipping keys already
 * present; other methods pass through unchanged.
 */
package com.jz.common.net.interceptor

import com.jz.common.net.SystemParamsManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * GET 请求的查询参数补上系统参数；已有的同名参数不覆盖。
 */
class SystemParamsFillIntoGetQueryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.method != "GET") return chain.proceed(request)
        val url = request.url
        val builder = url.newBuilder()
        SystemParamsManager.createCommonSystemParamsWithRequest(request).forEach { (key, value) ->
            if (url.queryParameter(key) == null) builder.addQueryParameter(key, value)
        }
        // Only the URL changes; headers and method are kept.
        return chain.proceed(request.newBuilder().url(builder.build()).build())
    }
}
