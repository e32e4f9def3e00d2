/*
 * Two ready-made dialogs: a yes/no prompt whose answer goes to a Boolean callback, and a
 * single-line input whose trimmed text goes to a callback. Each closes after handling any click
 * its listener receives.
 */
package com.jz.common.utils

import android.content.Context
import com.torlanex.scaffold.R
import com.torlanex.scaffold.popup.dialog.EditDoubleContainedButtonWctDialog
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
        // content is shown unless it is null or empty, in which case message is shown instead.
        TextContentDoubleContainedButtonDialog.Builder { TextContentDoubleContainedButtonDialog(context) }
            .setContentText(if (content.isNullOrEmpty()) message else content)
            .setBottomStartBtText("取消")
            .setBottomEndBtText("确定")
            .setTitleText(title)
            .setOnDialogViewClickListener { popup, view ->
                when (view.id) {
                    // Confirm gives true and cancel gives false; other clicked views report
                    // nothing but still close the dialog.
                    R.id.bt_bottom_end -> block(true)
                    R.id.bt_bottom_start -> block(false)
                }
                popup.dismissPopup()
            }
            .build()
            .show()
    }

    /**
     * 输入框（取消、确定），点确定且内容不为空时 done(内容)。
     */
    @JvmStatic
    fun showInput(context: Context, title: String, text: CharSequence?, done: (String) -> Unit) {
        EditDoubleContainedButtonWctDialog.Builder { EditDoubleContainedButtonWctDialog(context) }
            .setContent(text)
            .setBottomStartBtText("取消")
            .setBottomEndBtText("确定")
            .setTitleText(title)
            .setOnDialogViewClickListener { popup, view ->
                if (view.id == R.id.bt_bottom_end) {
                    // The cast holds because this listener belongs to the dialog built just above.
                    // The text is trimmed before the empty check.
                    val name = (popup as EditDoubleContainedButtonWctDialog).etContent.text.toString().trim()
                    // Blank or spaces-only input closes the dialog without calling done.
                    if (name.isNotEmpty()) done(name)
                }
                popup.dismissPopup()
            }
            .build()
            .show()
    }
}
