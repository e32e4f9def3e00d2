/*
 * ARouter-registered provider that passes SDK calls through: MobLink intent updates, WeChat login
 * via WXUtil, and payment, where extData picks between ProductUtil's wxPayCallBack and
 * aliPayCallBackNative.
 */
package com.dortario.common.route

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent

import com.dortario.util.ProductUtil
import com.torlanex.jgj.corporate.wxapi.WXUtil
import com.jz.common.i.IOtherSdkProvider
import com.mob.moblink.MobLink

@Route(path = "/app/provider/other_sdk")
class OtherSdkProvider : IOtherSdkProvider {
    override fun init(context: Context?) {

    }

    override fun updateNewIntentOfMobLink(intent: Intent, activity: Activity) {
        MobLink.updateNewIntent(intent, activity)
    }

    override fun sendWXLogin(activity: Activity, transaction: String) {
        WXUtil.loginWx(activity, transaction)
    }

    override fun payWXOrAliPay(orderInfo: String, activity: Activity, extData: String?) {
        // Only the exact string "app" takes the wx path and passes "app" along; null or any other
        // value falls through to the ali path with null extra data.
        if ("app" == extData) {
            ProductUtil.wxPayCallBack(orderInfo, activity, "app")
        } else {
            ProductUtil.aliPayCallBackNative(orderInfo, activity, null)
        }
    }

}
