/*
 * Writes a throwable's full stack trace to the error log under a fixed tag.
 */
package com.jz.common.utils

/**
 * 异常上报（崩溃平台不接入，只写日志）
 */
object BuglyUtils {

    @JvmStatic
    fun postCachedException(e: Throwable?) {
        LogPrintUtils.e("BuglyUtils", android.util.Log.getStackTraceString(e))
    }
}
