/*
 * Treats a response as an expired login when its HTTP status is 401 or its top-level JSON field
 * code is 401. On each such response it asks the user-exit provider to clear user data and open
 * login, then passes the response on unread.
 */
package com.jz.common.net.interceptor

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jz.common.i.IUserExitProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 读取响应的 code：登录失效（HTTP 401 或 code 401）时清除登录信息并跳转登录，响应原样交回。
 */
class BaseResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == CODE_TOKEN_INVALID || readCode(response) == CODE_TOKEN_INVALID) {
            onTokenInvalid()
        }
        return response
    }

    private fun readCode(response: Response): Int? {
        // Only a media subtype of exactly json is read, e.g. application/json but not text/plain
        // or problem+json.
        val contentType = response.body?.contentType() ?: return null
        if (contentType.subtype != "json") return null
        return try {
            // peekBody leaves the body unread for the converter.
            val json = JsonParser.parseString(response.peekBody(MAX_PEEK).string())
            val code = (json as? JsonObject)?.get("code")
            // A string such as "401" also converts to 401; non-numeric values throw and end as
            // null.
            if (code != null && code.isJsonPrimitive) code.asInt else null
        } catch (e: Exception) {
            null
        }
    }

    private fun onTokenInvalid() {
        val exitProvider = try {
            // With no provider, or a failed lookup, nothing is cleared and the response still goes
            // back.
            ARouter.getInstance().navigation(IUserExitProvider::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        exitProvider.clearUserInfo()
        exitProvider.jumpToLoginTokenFail()
    }

    companion object {
        const val CODE_TOKEN_INVALID = 401
        private const val MAX_PEEK = 1024L * 1024L
    }
}
