/*
 * Parses time text to epoch milliseconds with a fresh formatter per call, folding any parse or
 * pattern error into 0.
 */
package com.jz.sign.utils

import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtils {

    /**
     * 按 pattern 解析时间文字，返回毫秒；解析失败返回 0
     */
    @JvmStatic
    fun transformTimeDate(time: String, pattern: String): Long {
        return try {
            SimpleDateFormat(pattern, Locale.CHINA).parse(time)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }
}
