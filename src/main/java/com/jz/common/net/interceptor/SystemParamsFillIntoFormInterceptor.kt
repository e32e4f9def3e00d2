/*
 * Rebuilds form-encoded bodies with the common system parameters appended after the original
 * fields. Any other body, or none, passes through untouched.
 */
package com.jz.common.net.interceptor

import com.jz.common.net.SystemParamsManager
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 表单请求体补上系统参数；表单里已有的同名字段不覆盖。
 */
class SystemParamsFillIntoFormInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body as? FormBody ?: return chain.proceed(request)
        // Holds decoded names, compared against the plain keys; e.g. an existing uid field keeps
        // its value, and no second uid is added.
        val names = (0 until body.size).map { body.name(it) }.toSet()
        val builder = FormBody.Builder()
        for (i in 0 until body.size) {
            // Copied in encoded form, so the original fields are not encoded a second time.
            builder.addEncoded(body.encodedName(i), body.encodedValue(i))
        }
        SystemParamsManager.createCommonSystemParamsWithRequest(request).forEach { (key, value) ->
            if (!names.contains(key)) builder.add(key, value)
        }
        // The method stays as it was; only the body is swapped.
        return chain.proceed(request.newBuilder().method(request.method, builder.build()).build())
    }
}
