/*
 * Contract for third-party SDK actions, resolved through ARouter as an IProvider: handing a new
 * intent over with its activity, starting a login for a transaction, and paying for an order
 * string with optional extra data.
 */
package com.jz.common.i

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 第三方 SDK（MobLink、微信、支付）
 */
interface IOtherSdkProvider : IProvider {
    fun updateNewIntentOfMobLink(intent: Intent, activity: Activity)

    fun sendWXLogin(activity: Activity, transaction: String)

    fun payWXOrAliPay(orderInfo: String, activity: Activity, extData: String?)
}
