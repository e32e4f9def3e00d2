package com.jz.workspace.meerkat

import android.util.Log

/**
 * 工作台的点击埋点。埋点服务不在本应用内：这里只记录日志。
 */
object WorkspaceEventUtils {
    private const val TAG = "WorkspaceEvent"

    /** 页面主体区域 */
    const val BLOCK_MAIN = "main"

    /**
     * @param pagePath 页面路径
     * @param buttonName 按钮名称
     * @param index 按钮序号
     * @param block 按钮所在区域
     */
    @JvmStatic
    @JvmOverloads
    fun clickButton(pagePath: String, buttonName: String, index: Int, block: String = BLOCK_MAIN) {
        Log.d(TAG, "click $pagePath $block #$index $buttonName")
    }
}

/**
 * 记录一次按钮点击，见 [WorkspaceEventUtils.clickButton]
 */
fun markEventClickButton(pagePath: String, buttonName: String, index: Int, block: String) {
    WorkspaceEventUtils.clickButton(pagePath, buttonName, index, block)
}
