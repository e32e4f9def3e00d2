package com.jz.user.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.jz.common.utils.CallPhoneUtil

/**
 * 联系客服：显示客服电话，点“呼叫”拨打
 */
class MinePhoneServiceDialog(context: Context) : AlertDialog(context) {

    class Builder(private val creator: () -> MinePhoneServiceDialog) {
        fun build(): MinePhoneServiceDialog = creator()
    }

    init {
        val activity = context as? Activity
        setTitle("联系客服")
        if (activity != null) {
            setMessage(CallPhoneUtil.getCallCustomerServicePhone(activity))
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { dialog, _ -> dialog.dismiss() }
        setButton(DialogInterface.BUTTON_POSITIVE, "呼叫") { dialog, _ ->
            dialog.dismiss()
            activity?.let { CallPhoneUtil.callCustomerServicePhone(it) }
        }
    }
}
