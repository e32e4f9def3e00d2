/*
 * Thin wrappers over Android debug and error logging, with a default tag for the one-argument
 * calls.
 */
package com.jz.common.utils

import android.util.Log

/**
 * 日志输出
 */
object LogPrintUtils {

    private const val TAG = "LogPrintUtils"

    @JvmStatic
    fun d(msg: Any?) {
        d(TAG, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: Any?) {
        // Every message is printed through toString, so null prints "null".
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun e(msg: Any?) {
        e(TAG, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: Any?) {
        Log.e(tag, msg.toString())
    }
}
