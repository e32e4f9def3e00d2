/*
 * Inherits all behaviour from LoginPhoneActivity; its createActionIntent passes this class, so the
 * intent launches this subclass.
 */
package com.jz.user.ui.activity

import android.content.Context
import android.content.Intent

/**
 * 微信登录未绑定手机号时：用手机号验证码登录并绑定该微信
 */
class LoginBindPhoneActivity : LoginPhoneActivity() {

    companion object {
        fun createActionIntent(context: Context, isBindWx: Boolean, weChatId: String?, inviteCode: String?): Intent {
            return LoginPhoneActivity.createActionIntent(context, LoginBindPhoneActivity::class.java, isBindWx, weChatId, inviteCode)
        }
    }
}
