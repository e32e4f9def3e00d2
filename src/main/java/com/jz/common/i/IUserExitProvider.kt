/*
 * Contract, resolved through ARouter, for clearing user and app data, showing the phone error
 * dialog, sending the user to login in several ways, reading the OAID from storage or from the
 * SDK, checking the version and naming the activity page.
 */
package com.jz.common.i

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 用户退出、跳转登录
 */
interface IUserExitProvider : IProvider {
    fun clearAppOtherInfo()

    fun clearAppWebViewInfo()

    fun showPhoneErrorDialog()

    fun clearUserInfo()

    fun jumpToLoginTokenFail()

    fun jumpToLogin(activity: Activity?, requestCode: Int?, loginType: Int)

    /**
     * Returns a Postcard for the caller to navigate with, or null.
     */
    fun createJumperLogin(loginType: Int, navigationType: String? = null): Postcard?

    fun homeJumpToLogin(activity: Activity?, requestCode: Int?, loginType: Int, navigationType: String?)

    fun getOAidForSp(): String

    fun getOAidForSdk(): String

    fun checkVersion()

    fun getActivityPage(): String
}
