/*
 * Adds common system parameters as fields of JSON object request bodies and leaves existing fields
 * alone. The body is copied into memory, parsed, extended and sent again with the same content
 * type. No body, a non-json type, a JSON array or text that fails to parse sends the request
 * unchanged.
 */
package com.jz.common.net.interceptor

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jz.common.net.SystemParamsManager
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

/**
 * json 对象请求体补上系统参数；已有的同名字段不覆盖。其他请求体不动。
 */
class SystemParamsFillIntoJsonBodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body ?: return chain.proceed(request)
        val contentType = body.contentType()
        if (contentType == null || contentType.subtype != "json") {
            return chain.proceed(request)
        }
        val buffer = Buffer()
        // Writing into a buffer leaves the original body object in place for the pass-through
        // paths.
        body.writeTo(buffer)
        val json = try {
            // Decoded as UTF-8; a body such as [1,2] is not an object and becomes null.
            JsonParser.parseString(buffer.readUtf8()) as? JsonObject
        } catch (e: Exception) {
            null
        } ?: return chain.proceed(request)
        SystemParamsManager.createCommonSystemParamsWithRequest(request).forEach { (key, value) ->
            if (!json.has(key)) json.addProperty(key, value)
        }
        // Reuses the original content type, charset included.
        val newBody = json.toString().toRequestBody(contentType)
        return chain.proceed(request.newBuilder().method(request.method, newBody).build())
    }
}
