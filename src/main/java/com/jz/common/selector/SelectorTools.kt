package com.jz.common.selector

import android.app.Activity

object SelectorTools {

    /**
     * 打开图片选择。相册选择与拍照都经系统页面完成，不需要另外申请权限。
     *
     * @param max 最多张数（含已选）
     * @param selected 已选的图片
     * @param onStartup 打开后调用，可为 null
     */
    @JvmStatic
    fun checkPermissionAndStartupImageSelector(
        activity: Activity,
        selector: ImageSelector,
        max: Int,
        selected: List<String>,
        onStartup: (() -> Unit)?
    ) {
        if (activity.isFinishing) return
        selector.startup(max, selected)
        onStartup?.invoke()
    }
}
