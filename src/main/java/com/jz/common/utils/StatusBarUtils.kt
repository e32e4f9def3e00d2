/*
 * Switches the status bar icons to dark, for use on light backgrounds.
 */
package com.jz.common.utils

import android.view.View
import android.view.Window

object StatusBarUtils {

    /**
     * 状态栏深色图标（浅色背景）
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun setStatusBarLightMode(window: Window?) {
        val decorView = window?.decorView ?: return
        // OR keeps the UI flags already set, and a null window does nothing.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
