/*
 * Adds each common system parameter as a request header, for every method, unless a header of that
 * name is already set.
 */
package com.jz.common.net.interceptor

import com.jz.common.net.SystemParamsManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求头补上系统参数；已有的同名头不覆盖。
 */
class SystemParamsFillIntoHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        SystemParamsManager.createCommonSystemParamsWithRequest(request).forEach { (key, value) ->
            if (request.header(key) == null) builder.header(key, value)
        }
        return chain.proceed(builder.build())
    }
}
