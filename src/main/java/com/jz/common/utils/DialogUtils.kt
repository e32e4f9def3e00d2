package com.jz.common.utils

import android.content.Context
import com.torlanex.scaffold.R
import com.torlanex.scaffold.popup.dialog.TextContentDoubleContainedButtonDialog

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
        TextContentDoubleContainedButtonDialog.Builder { TextContentDoubleContainedButtonDialog(context) }
            .setContentText(if (content.isNullOrEmpty()) message else content)
            .setBottomStartBtText("取消")
            .setBottomEndBtText("确定")
            .setTitleText(title)
            .setOnDialogViewClickListener { popup, view ->
                when (view.id) {
                    R.id.bt_bottom_end -> block(true)
                    R.id.bt_bottom_start -> block(false)
                }
                popup.dismissPopup()
            }
            .build()
            .show()
    }
}
