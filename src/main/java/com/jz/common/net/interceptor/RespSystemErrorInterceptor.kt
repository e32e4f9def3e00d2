/*
 * Turns any response with status 500 or above into a thrown SystemErrorException, so callers see
 * an I/O failure; e.g. 503 gives a message ending in (503).
 */
package com.jz.common.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 服务器系统错误（HTTP 5xx）转成带提示文字的 IOException，交给系统异常处理。
 */
class RespSystemErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code >= 500) {
            val code = response.code
            // Closed before throwing, since nothing downstream receives this response to close it.
            response.close()
            throw SystemErrorException(code)
        }
        return response
    }

    class SystemErrorException(val httpCode: Int) : IOException("服务器开小差了，请稍后再试($httpCode)")
}
