package com.jz.common.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

object DialogUtils {

    /**
     * 两个按钮（取消、确定）的提示框，点确定 block(true)，点取消 block(false)。
     *
     * @param content 提示内容，为空时用 message
     */
    @JvmStatic
    fun showDoubleUnfilledBt(
        context: Context,
        content: String? = null,
        message: String? = null,
        title: String? = null,
        block: (Boolean) -> Unit
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(if (content.isNullOrEmpty()) message else content)
            .setNegativeButton("取消") { _, _ -> block(false) }
            .setPositiveButton("确定") { _, _ -> block(true) }
            .show()
    }
}
