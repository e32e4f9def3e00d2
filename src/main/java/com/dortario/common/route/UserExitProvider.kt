/*
 * Handles logout cleanup and login redirection as an ARouter provider. clearUserInfo drops the
 * analytics user id and login data, then clearAppOtherInfo wipes the cached group, account flags,
 * the socket and global state. jumpToLogin and homeJumpToLogin build a Postcard via
 * createJumperLogin and navigate, guarded so a second login guide screen is not opened while one
 * exists. The dialog and version check are posted to the main thread and aimed at the current top
 * activity.
 */
package com.dortario.common.route

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.dortario.application.UclientApplication
import com.dortario.constance.GlobalVariable
import com.dortario.event.AppEventUtil
import com.dortario.fastkv.GroupInfoEncoder
import com.dortario.util.OAIDHelper
import com.dortario.util.SocketManager
import com.dortario.util.Utils
import com.dortario.x5webviews.X5WebView
import com.growingio.android.sdk.collection.GrowingIO
import com.torlanex.scaffold.popup.dialog.TextContentSingleUnfilledBtWctDialog
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.global.AppGlobal
import com.jz.common.i.IUserExitProvider
import com.jz.common.utils.fastKV
import com.jz.common.utils.LogPrintUtils
import com.jz.user.ui.activity.LoginGuideActivity
import com.jz.user.utils.LoginUtils

@Route(path = "/app/provider/user_exit")
class UserExitProvider : IUserExitProvider {
    override fun init(context: Context?) {
    }

    /**
     * Wipes account-scoped cached state so the next login starts fresh; clearUserInfo calls it
     * last.
     */
    override fun clearAppOtherInfo() {

        //清空保存的当前组织
        fastKV("current_group_info", GroupInfoEncoder.instance()).fastKv?.remove("save_current_group_info")
        DataStoreProxy.instance().remove("sp_account_type", "jlongg")
        DataStoreProxy.instance().remove("sp_account_mode", "jlongg")
        DataStoreProxy.instance().remove("sp_account_bill_ampm", "jlongg")
        DataStoreProxy.instance().remove("close_activity_unread", "jlongg")
        DataStoreProxy.instance().remove("enter_msg_close", "jlongg")
        DataStoreProxy.instance().remove("feed_back_unread_num", "jlongg")
        DataStoreProxy.instance().remove("pending_order_unread_num", "jlongg")
        DataStoreProxy.instance().remove("last_update_loaction_time", "jlongg")
        DataStoreProxy.instance().remove("account_active", "jlongg")

        // Drops the WebSocket of the outgoing account, obtained with the application rather than
        // an activity.
        SocketManager.getInstance(AppGlobal.instance.application).clearWebSocket()
        DataStoreProxy.instance().remove("key_sp_convr_list_info", "jlongg")
        //销毁静态共享对象
        GlobalVariable.reset()
    }

    override fun clearAppWebViewInfo() {
        // Clearing X5WebView cookies makes web pages lose the previous session.
        X5WebView.clearCookies()
    }

    override fun showPhoneErrorDialog() {
        // Runs on the main app thread because it builds views, and is skipped without a message
        // when there is no top activity or that activity is finishing.
        AppGlobal.instance.postMainApp {
            val activity = AppGlobal.instance.topActivity ?: return@postMainApp
            if (activity.isFinishing) {
                return@postMainApp
            }
            // The dialog cannot be closed by touching outside it; only its single button dismisses
            // it.
            TextContentSingleUnfilledBtWctDialog.Builder {
                TextContentSingleUnfilledBtWctDialog(activity)
            }
                .setContentText("手机号码异常")
                .setBottomBtText("我知道了")
                .setTitleText("温馨提示")
                .setCancelableOnTouchOutside(false)
                .setOnDialogViewClickListener { dialog, _ ->
                    dialog.dismissPopup()
                }
                .build().show()
        }
    }

    override fun clearUserInfo() {
        // Clears the GrowingIO user id first, then the stored login info, then the wider app state
        // through clearAppOtherInfo.
        GrowingIO.getInstance().clearUserId()
        LoginUtils.removeUserLoginInfo()
        clearAppOtherInfo()
    }

    override fun jumpToLoginTokenFail() {
        // A token failure has no caller activity or request code, so jumpToLogin takes its
        // null-activity branch and navigates with loginType 4.
        jumpToLogin(null, null, 4)
    }

    override fun jumpToLogin(activity: Activity?, requestCode: Int?, loginType: Int) {
        // Locking on the provider makes concurrent callers run the check and navigation one at a
        // time; if a LoginGuideActivity already exists the call only logs.
        synchronized(this) {
            if (!UclientApplication.getInstance()
                    .hasActivity(LoginGuideActivity::class.java)
            ) {
                LogPrintUtils.d("跳转登录")
                // Unlike homeJumpToLogin, no navigationType is passed here.
                val postcard = createJumperLogin(loginType)

                // Without a usable activity the route starts from a non-activity context, which
                // needs FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK also drops the existing back stack.
                if (activity == null || activity.isFinishing) {
                    postcard?.withFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

                    postcard?.withFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                // With a request code the result goes back to the calling activity; otherwise the
                // route is a plain start.
                if (requestCode != null) {
                    postcard?.navigation(activity, requestCode)
                } else {
                    postcard?.navigation(activity)
                }
            } else {
                LogPrintUtils.d("已经跳转")
            }
        }
    }

    /**
     * Only builds the Postcard for the login start route, with loginType under "int_parameter" and
     * navigationType under "STRING"; callers add flags and navigate it.
     */
    override fun createJumperLogin(loginType: Int, navigationType: String?): Postcard? {
        return ARouter
            .getInstance()
            .build("/user/login/start")
            .withInt("int_parameter", loginType)
            .withString("STRING", navigationType)
    }

    /**
     * Uses the same guard as jumpToLogin but forwards navigationType; for a missing or finishing
     * activity it sets NEW_TASK and CLEAR_TASK only.
     */
    override fun homeJumpToLogin(activity: Activity?, requestCode: Int?, loginType: Int, navigationType: String?) {
        synchronized(this) {
            if (!UclientApplication.getInstance()
                    .hasActivity(LoginGuideActivity::class.java)
            ) {
                LogPrintUtils.d("跳转登录")
                val postcard = createJumperLogin(loginType, navigationType)
                if (activity == null || activity.isFinishing) {
                    postcard?.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                if (requestCode != null) {
                    postcard?.navigation(activity, requestCode)
                } else {
                    postcard?.navigation(activity)
                }
            } else {
                LogPrintUtils.d("已经跳转")
            }
        }
    }

    override fun getOAidForSp(): String {
        // Returns the stored real_oaid value, or an empty string when none is saved, and logs it.
        val oaid = DataStoreProxy.instance()
            .getValue("real_oaid", "", "jlongg")
        LogPrintUtils.d("OAID_SP", oaid)
        return oaid
    }

    override fun getOAidForSdk(): String {
        // Asks OAIDHelper for the current value rather than the stored copy that getOAidForSp
        // reads.
        val oaid = OAIDHelper.get().oaid
        LogPrintUtils.d("OAID_SDK", oaid)
        return oaid
    }

    override fun checkVersion() {
        // Posted to the main thread and skipped when the top activity is missing, finishing or
        // destroyed, because the check runs against that activity.
        AppGlobal.instance.postMainApp {
            val topActivity = UclientApplication.getInstance().topActivity
            if (null == topActivity || topActivity.isFinishing || topActivity.isDestroyed) {
                return@postMainApp
            }
            Utils.checkVersion(topActivity, false, null, null)
        }
    }

    override fun getActivityPage(): String {
        // Hands back AppEventUtil's current activityPage value.
        return AppEventUtil.initialize().activityPage
    }
}
