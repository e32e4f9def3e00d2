/*
 * Stores and clears the logged-in user's account fields in the "jlongg" DataStoreProxy store, and
 * builds the link span and consent dialog used for agreement text. putUserLoginInfo and
 * removeUserLoginInfo use the same nine keys, so a key added to one must be added to the other.
 * Spans from initClickableSpan only respond to taps when the text view has a link movement method,
 * which showPrivacyDialog sets on its content view.
 */
package com.jz.user.utils

import android.app.Activity
import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.torlanex.userimpl.R
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.manager.ActionStartCommon
import com.jz.user.i.bean.LoginStatusBean
import com.jz.user.i.constance.UserStoreConstance
import com.torlanex.scaffold.popup.dialog.TextContentDoubleContainedButtonDialog

object LoginUtils {

    /**
     * go-service 侧 token 的键
     */
    const val GO_TOKEN = "go_token"

    /**
     * 设置用户登录状态，保存用户账号信息（"jlongg" 存储，UserInfoProvider 与 UclientApplication 由此读取）
     */
    fun putUserLoginInfo(context: Context, userInfo: LoginStatusBean) {
        val store = DataStoreProxy.instance()
        // Null string fields are written as empty strings and a null verified as 0, so every key
        // is written on each call rather than skipped.
        store.putValue(UserStoreConstance.UID, userInfo.uid ?: "", "jlongg")
        store.putValue(UserStoreConstance.TOKEN, userInfo.token ?: "", "jlongg")
        store.putValue(GO_TOKEN, userInfo.go_token ?: "", "jlongg")
        // Prefers real_name, then realname, then an empty string. For example, real_name null with
        // realname set stores realname.
        store.putValue(UserStoreConstance.USERNAME, userInfo.real_name ?: userInfo.realname ?: "", "jlongg")
        store.putValue(UserStoreConstance.NICKNAME, userInfo.user_name ?: "", "jlongg")
        store.putValue(UserStoreConstance.TELEPHONE, userInfo.telephone ?: "", "jlongg")
        store.putValue(UserStoreConstance.HEAD_IMAGE, userInfo.head_pic ?: "", "jlongg")
        store.putValue(UserStoreConstance.VERIFIED, userInfo.verified ?: 0, "jlongg")
        // tourist is written as it is, with no default applied.
        store.putValue(UserStoreConstance.USER_TOURIST, userInfo.tourist, "jlongg")
    }

    /**
     * 清除登录状态与账号信息
     */
    fun removeUserLoginInfo() {
        val store = DataStoreProxy.instance()
        // The same keys that putUserLoginInfo writes, removed from the same "jlongg" store.
        for (key in arrayOf(UserStoreConstance.UID, UserStoreConstance.TOKEN, GO_TOKEN, UserStoreConstance.USERNAME,
                UserStoreConstance.NICKNAME, UserStoreConstance.TELEPHONE, UserStoreConstance.HEAD_IMAGE,
                UserStoreConstance.VERIFIED, UserStoreConstance.USER_TOURIST)) {
            store.remove(key, "jlongg")
        }
    }

    /**
     * 协议名称的样式：主题色、点击打开协议网页
     */
    fun initClickableSpan(context: Context, url: String): List<Any> {
        // The color is resolved once, when the span is built, not on each draw.
        val color = ContextCompat.getColor(context, R.color.scaffold_primary)
        // Returns a one-element list. The span opens url as an H5 page using the captured context.
        return listOf(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ActionStartCommon.startWebH5(url, context)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        })
    }

    /**
     * 隐私协议弹窗，同意后执行 agree
     */
    fun showPrivacyDialog(activity: Activity, content: CharSequence, agree: () -> Unit) {
        // Only the content view gets LinkMovementMethod, so spans from initClickableSpan inside
        // content respond to taps.
        TextContentDoubleContainedButtonDialog.Builder { TextContentDoubleContainedButtonDialog(activity) }
            .setContentText(content).apply {
                embryo().mContentTextBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            }
            .setBottomStartBtText("不同意")
            .setBottomEndBtText("同意")
            .setTitleText("温馨提示")
            .setOnDialogViewClickListener { popup, view ->
                if (view.id == com.torlanex.scaffold.R.id.bt_bottom_end) agree()
                // Either button dismisses the dialog. For the end button, agree runs first, before
                // the dismissal.
                popup.dismissPopup()
            }
            .build()
            .show()
    }
}
