/*
 * Shows a two-button dialog titled for customer service, with the service phone number from
 * CallPhoneUtil as its body. Tapping either button dismisses the dialog, and only the end button
 * places the call. The number lookup and the call both need an Activity, so with any other context
 * the body stays unset and no call is made.
 */
package com.jz.user.ui.dialog

import android.app.Activity
import android.content.Context
import com.jz.basic.popup.OnClickListenerForPopup
import com.jz.common.utils.CallPhoneUtil
import com.torlanex.scaffold.R
import com.torlanex.scaffold.popup.dialog.TextContentDoubleContainedButtonDialog

/**
 * 联系客服：显示客服电话，点“呼叫”拨打
 */
class MinePhoneServiceDialog(context: Context) : TextContentDoubleContainedButtonDialog(context) {

    /**
     * Construction is deferred to the supplied lambda, so each build call returns whatever new
     * dialog the lambda creates.
     */
    class Builder(private val creator: () -> MinePhoneServiceDialog) {
        fun build(): MinePhoneServiceDialog = creator()
    }

    init {
        val activity = context as? Activity
        mTitleText = "联系客服"
        if (activity != null) {
            mContentText = CallPhoneUtil.getCallCustomerServicePhone(activity)
        }
        mBottomStartBtText = "取消"
        mBottomEndBtText = "呼叫"
        mOnDialogViewClickListener = OnClickListenerForPopup { popup, view ->
            popup.dismissPopup()
            if (view.id == R.id.bt_bottom_end) {
                activity?.let { CallPhoneUtil.callCustomerServicePhone(it) }
            }
        }
        applyUiAttrs()
    }
}
