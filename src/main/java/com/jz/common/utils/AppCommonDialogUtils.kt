package com.jz.common.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.jz.common.bean.CommonPopoverBean
import com.jz.common.manager.ActionStartCommon

object AppCommonDialogUtils {

    /**
     * 依次弹出通知，关掉一个再弹下一个。
     *
     * @return 是否已处理（弹出）
     */
    @JvmStatic
    fun commonDialogDispose(activity: Activity?, list: List<CommonPopoverBean>?): Boolean {
        if (activity == null || activity.isFinishing || list.isNullOrEmpty()) return false
        show(activity, list, 0)
        return true
    }

    private fun show(activity: Activity, list: List<CommonPopoverBean>, index: Int) {
        if (index >= list.size || activity.isFinishing) return
        val bean = list[index]
        val builder = AlertDialog.Builder(activity)
            .setTitle(bean.title)
            .setMessage(bean.content)
            .setOnDismissListener { show(activity, list, index + 1) }
        val url = bean.jump_url
        if (url.isNullOrEmpty()) {
            builder.setPositiveButton("知道了", null)
        } else {
            builder.setNegativeButton("关闭", null)
            builder.setPositiveButton("查看") { _, _ -> ActionStartCommon.startWebH5(url, activity) }
        }
        builder.show()
    }
}
