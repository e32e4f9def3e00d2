/*
 * Opens a named private SharedPreferences file behind a small wrapper. fastKV builds a
 * FastKVHolder, which opens the file once when it is constructed.
 */
package com.jz.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.jz.common.global.AppGlobal

/**
 * 名为 name 的键值存储（以 SharedPreferences 保存）。encoders 为存对象时用的编码器，按名称共用。
 */
fun fastKV(name: String, vararg encoders: Any?): FastKVHolder {
    // Null encoders are dropped, and the rest keep their order.
    return FastKVHolder(name, encoders.filterNotNull())
}

class FastKVHolder internal constructor(name: String, val encoders: List<Any>) {

    /** 应用未初始化时为 null */
    val fastKv: SharedPreferencesKV? = AppGlobal.instance.application?.let {
        SharedPreferencesKV(it.getSharedPreferences(name, Context.MODE_PRIVATE))
    }
}

class SharedPreferencesKV internal constructor(private val preferences: SharedPreferences) {

    fun remove(key: String) {
        // apply writes in the background without waiting for the write to finish.
        preferences.edit().remove(key).apply()
    }
}
