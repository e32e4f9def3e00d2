/*
 * Collects key-value pairs into one JSON object and serializes it as a UTF-8 JSON request body.
 */
package com.jz.common.net

import com.google.gson.JsonObject
import com.jz.common.di.gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 请求参数，以 json 请求体发送。值按 Gson 转换，null 写成 json null。
 */
class ParamsBuilder {

    private val params = JsonObject()

    fun add(key: String, value: Any?): ParamsBuilder {
        // Adding the same key twice keeps the last value.
        params.add(key, gson.toJsonTree(value))
        return this
    }

    fun toBody(): RequestBody {
        // Serializes the current state, so keys added afterwards do not reach a body already
        // built.
        return params.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
