/*
 * Signs a user in with a phone number and SMS code, optionally binding a WeChat id in the same
 * request. Intents built by createActionIntent carry the bind flag, the WeChat id and the invite
 * code. onCreate pushes the flag into LoginPhoneViewModel before anything reads isBindWx. The view
 * model reports a sent code on verifyCodeLD and the account's activation type on
 * activeTypeLiveData, and subscribeData routes on that type.
 */
package com.jz.user.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.scaffold.keel.ui.activity.ArchActivity
import com.torlanex.userimpl.R
import com.jz.common.constance.IntentConstance
import com.jz.common.toastCommon
import com.jz.user.ui.viewmodel.LoginPhoneViewModel

/**
 * 手机号验证码登录；isBindWx 时登录并绑定 weChatId 对应的微信。
 * 登录成功且账号已激活时以结果码 25 返回（isCheckActive、is_new、verified），未激活时打开激活页。
 */
open class LoginPhoneActivity : ArchActivity<LoginPhoneViewModel>() {

    companion object {
        const val IS_BIND_WX = "isBindWx"
        const val WECHAT_ID = "wechatid"
        const val INVITE_CODE = "inviteCode"

        fun createActionIntent(context: Context, isBindWx: Boolean, weChatId: String?, inviteCode: String?): Intent {
            return createActionIntent(context, LoginPhoneActivity::class.java, isBindWx, weChatId, inviteCode)
        }

        /**
         * The class parameter lets a subclass such as LoginBindPhoneActivity reuse the same extras
         * while launching itself.
         */
        fun createActionIntent(context: Context, cls: Class<out LoginPhoneActivity>, isBindWx: Boolean, weChatId: String?, inviteCode: String?): Intent {
            return Intent(context, cls)
                .putExtra(IS_BIND_WX, isBindWx)
                .putExtra(WECHAT_ID, weChatId)
                .putExtra(INVITE_CODE, inviteCode)
        }
    }

    override fun createViewModel(): LoginPhoneViewModel {
        return ViewModelProvider(this)[LoginPhoneViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_login_phone_activity)
        // Must run before the title check below, which reads the flag back from the view model.
        mViewModel.setIsBindWx(intent.getBooleanExtra(IS_BIND_WX, false))
        if (mViewModel.isBindWx) {
            requireViewById<TextView>(R.id.tv_login_phone_title).setText(R.string.user_login_bind_phone_title)
        }
        val etPhone = requireViewById<EditText>(R.id.et_login_phone)
        val etCode = requireViewById<EditText>(R.id.et_login_code)
        requireViewById<TextView>(R.id.tv_login_get_code).setOnClickListener {
            val phone = etPhone.text.toString().trim()
            // Only the length is checked, so any 11-character input requests a code, while 10
            // digits is rejected with a toast.
            if (phone.length != 11) {
                toastCommon(this, getString(R.string.user_login_phone_error), false)
            } else {
                mViewModel.getVerifyCode(phone)
            }
        }
        requireViewById<Button>(R.id.bt_login_phone).setOnClickListener {
            // No local checks run before login; the WeChat id is sent only in bind mode and is
            // null otherwise, while the invite code goes whenever the intent has one.
            mViewModel.loginOrBindWx(etPhone.text.toString().trim(), etCode.text.toString().trim(),
                intent.getStringExtra(INVITE_CODE), if (mViewModel.isBindWx) intent.getStringExtra(WECHAT_ID) else null)
        }
    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.verifyCodeLD.observe(this) { sent ->
            if (sent) {
                toastCommon(this, getString(R.string.user_login_code_sent), true)
            }
        }
        mViewModel.activeTypeLiveData.observe(this) { showType ->
            when (showType) {
                // Type 0 hands control back to the caller with the new-user and verified flags
                // instead of opening another page.
                0 -> {
                    setResult(IntentConstance.LOGIN_SUCCESS, Intent()
                        .putExtra("isCheckActive", true)
                        .putExtra("is_new", mViewModel.isNewUser)
                        .putExtra("verified", mViewModel.isVerifiedUser))
                    finish()
                }
                // Types 1 and 2 open the guide or detail page and close this one; any other value
                // leaves the screen open.
                1 -> {
                    ARouter.getInstance().build("/user/account_active/guide").navigation(this)
                    finish()
                }
                2 -> {
                    ARouter.getInstance().build("/user/account_active/detail").navigation(this)
                    finish()
                }
            }
        }
    }
}
