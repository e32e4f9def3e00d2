/*
 * Collects keys and values in a Gson JsonObject and turns it into a JSON request body for OkHttp.
 * Values are converted by toJsonElement. build and toString serialize the same object, so adds
 * made after build still show up in later output.
 */
package com.jz.common.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 构建 json 请求体
 */
class JsonBodyBuilder private constructor() {

    private val jsonObject = JsonObject()

    /**
     * value 为 null 时写入 json null
     */
    fun add(key: String, value: Any?): JsonBodyBuilder {
        // Adding a key that already exists replaces its value.
        jsonObject.add(key, toJsonElement(value))
        return this
    }

    fun addListInt(key: String, list: List<Int>?): JsonBodyBuilder {
        // A null list writes an empty array, unlike add, which writes JSON null.
        jsonObject.add(key, JsonArray().apply { list?.forEach { add(it) } })
        return this
    }

    fun addStringList(key: String, list: List<String>?): JsonBodyBuilder {
        jsonObject.add(key, JsonArray().apply { list?.forEach { add(it) } })
        return this
    }

    fun build(): RequestBody {
        return jsonObject.toString().toRequestBody(MEDIA_TYPE_JSON)
    }

    override fun toString(): String = jsonObject.toString()

    private fun toJsonElement(value: Any?): JsonElement {
        // Iterables are converted item by item, so listOf(1, null) gives [1,null]; values of other
        // types, such as maps, become their toString text.
        return when (value) {
            null -> JsonNull.INSTANCE
            is JsonElement -> value
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is Char -> JsonPrimitive(value)
            is String -> JsonPrimitive(value)
            is Iterable<*> -> JsonArray().apply { value.forEach { add(toJsonElement(it)) } }
            else -> JsonPrimitive(value.toString())
        }
    }

    companion object {
        private val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaType()

        @JvmStatic
        fun create(): JsonBodyBuilder = JsonBodyBuilder()
    }
}
