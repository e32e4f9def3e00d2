package com.jz.basic.keel.bean

/**
 * 一条待展示的提示
 * @param showType 展示方式：[SHOW_TYPE_TOAST] 轻提示，[SHOW_TYPE_DIALOG] 弹窗
 * @param tipsType 提示类型：[TIPS_TYPE_SUCCESS] 成功，[TIPS_TYPE_ERROR] 失败，[TIPS_TYPE_MSG] 普通消息
 * @param msg 提示内容
 */
data class TipsPacked(val showType: Int, val tipsType: Int, val msg: CharSequence?) {
    companion object {
        const val SHOW_TYPE_TOAST = 1
        const val SHOW_TYPE_DIALOG = 2

        const val TIPS_TYPE_SUCCESS = 1
        const val TIPS_TYPE_ERROR = 2
        const val TIPS_TYPE_MSG = 3
    }
}
