/*
 * Looks up the token provider through ARouter on every request. No provider, a failed lookup or an
 * empty token sends the request without the header.
 */
package com.jz.common.net.interceptor

import com.alibaba.android.arouter.launcher.ARouter
import com.jz.common.i.ITokenProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求头加上登录 token（头 "token"），未登录时不加。
 */
class TokenFillInHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = try {
            ARouter.getInstance().navigation(ITokenProvider::class.java)?.readToken()
        } catch (e: Exception) {
            null
        }
        if (token.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        // header() replaces any token header the caller already set.
        return chain.proceed(request.newBuilder().header(HEADER_TOKEN, token).build())
    }

    companion object {
        const val HEADER_TOKEN = "token"
    }
}
