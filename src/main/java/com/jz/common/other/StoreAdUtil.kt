/*
 * Records a store-ad event only as a debug log line carrying the event type and the app's package
 * name.
 */
package com.jz.common.other

import android.content.Context
import com.jz.common.utils.LogPrintUtils

/**
 * 应用商店广告归因上报（替身：不接入广告平台，只记日志）
 */
object StoreAdUtil {

    /**
     * @param type 上报的事件类型（如 2：登录）
     */
    @JvmStatic
    fun UpdaLoadSoreInfo(context: Context, type: Int) {
        LogPrintUtils.d("StoreAdUtil", "store ad event: $type (${context.packageName})")
    }
}
