/*
 * Subclasses change only the outgoing request; the response passes back unchanged.
 */
package com.jz.basic.network.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 只修改请求的拦截器：子类返回修改后的请求，再继续请求链
 */
abstract class ReqModifyInterceptor : Interceptor {

    /**
     * Called once per request; return the request itself to pass it on unchanged.
     */
    abstract fun modifyRequest(request: Request): Request

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(modifyRequest(chain.request()))
    }
}
