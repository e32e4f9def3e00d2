/*
 * Forwards debug and error messages to android.util.Log through one shared instance.
 */
package com.jz.basic.log

import android.util.Log

/**
 * 日志
 */
class LogProxy private constructor() {

    fun d(tag: String, msg: String?) {
        // A null message is logged as the text null.
        Log.d(tag, msg ?: "null")
    }

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg ?: "null")
    }

    companion object {
        private val INSTANCE = LogProxy()

        @JvmStatic
        fun instance(): LogProxy = INSTANCE
    }
}
