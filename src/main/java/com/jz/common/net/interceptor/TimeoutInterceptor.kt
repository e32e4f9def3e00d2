/*
 * Lets one request override its connect, read and write timeouts with a Timeout header in whole
 * seconds.
 */
package com.jz.common.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * 按请求头 "Timeout: 秒数" 设置这次请求的连接、读、写超时，该头不发给服务器。
 * 没有或不是正整数时用客户端的超时。
 */
class TimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val timeout = request.header(HEADER_TIMEOUT) ?: return chain.proceed(request)
        // Stripped even when the value is unusable, so the server never receives it.
        val newRequest = request.newBuilder().removeHeader(HEADER_TIMEOUT).build()
        // Surrounding spaces are allowed: " 15 " gives 15 seconds for all three; 0, -3 or 1.5 keep
        // the client's values.
        val seconds = timeout.trim().toIntOrNull()
        if (seconds == null || seconds <= 0) {
            return chain.proceed(newRequest)
        }
        // OkHttp allows these overrides only from application interceptors; from a network
        // interceptor they throw.
        return chain
            .withConnectTimeout(seconds, TimeUnit.SECONDS)
            .withReadTimeout(seconds, TimeUnit.SECONDS)
            .withWriteTimeout(seconds, TimeUnit.SECONDS)
            .proceed(newRequest)
    }

    companion object {
        const val HEADER_TIMEOUT = "Timeout"
    }
}
