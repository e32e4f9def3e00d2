/*
 * Shows a list of popover notices one after another: each dialog's dismiss listener opens the next
 * index, so the chain advances only when the current dialog closes. commonDialogDispose starts at
 * index 0, and show stops when the list runs out or the activity is finishing.
 */
package com.jz.common.utils

import android.app.Activity
import com.jz.common.bean.CommonPopoverBean
import com.jz.common.manager.ActionStartCommon
import com.torlanex.scaffold.R
import com.torlanex.scaffold.popup.dialog.TextContentDoubleContainedButtonDialog
import com.torlanex.scaffold.popup.dialog.TextContentSingleUnfilledBtWctDialog

object AppCommonDialogUtils {

    /**
     * 依次弹出通知，关掉一个再弹下一个。
     *
     * @return 是否已处理（弹出）
     */
    @JvmStatic
    fun commonDialogDispose(activity: Activity?, list: List<CommonPopoverBean>?): Boolean {
        // False means nothing was shown: the activity is null or finishing, or the list is null or
        // empty.
        if (activity == null || activity.isFinishing || list.isNullOrEmpty()) return false
        show(activity, list, 0)
        return true
    }

    private fun show(activity: Activity, list: List<CommonPopoverBean>, index: Int) {
        if (index >= list.size || activity.isFinishing) return
        val bean = list[index]
        val url = bean.jump_url
        // With no jump link the notice has a single button; with a link it has close and view
        // buttons, and view opens the link as a web page.
        val dialog = if (url.isNullOrEmpty()) {
            TextContentSingleUnfilledBtWctDialog.Builder { TextContentSingleUnfilledBtWctDialog(activity) }
                .setContentText(bean.content)
                .setBottomBtText("知道了")
                .setTitleText(bean.title)
                .build()
        } else {
            TextContentDoubleContainedButtonDialog.Builder { TextContentDoubleContainedButtonDialog(activity) }
                .setContentText(bean.content)
                .setBottomStartBtText("关闭")
                .setBottomEndBtText("查看")
                .setTitleText(bean.title)
                .setOnDialogViewClickListener { popup, view ->
                    if (view.id == R.id.bt_bottom_end) ActionStartCommon.startWebH5(url, activity)
                    // Either button closes the dialog, which leads on to the next notice.
                    popup.dismissPopup()
                }
                .build()
        }
        // Set before show so that each close moves on. With three notices it runs index 0, 1, 2,
        // then stops at the size check.
        dialog.setOnDismissListener { show(activity, list, index + 1) }
        dialog.show()
    }
}
