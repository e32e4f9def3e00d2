/*
 * Starts shared screens: the main activity by class name, and a web page through its ARouter
 * route. goAppHomePage starts from the top activity, or from the Application when no activity is
 * live. startWebH5 navigates normally unless both an onBack and a ComponentActivity are given. In
 * that case it resolves the route itself, launches the page for a result and calls onBack once
 * when the page returns.
 */
package com.jz.common.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.launcher.ARouter
import com.jz.common.constance.IntentConstance
import com.jz.common.global.AppGlobal
import java.util.concurrent.atomic.AtomicInteger

/**
 * 公共页面跳转
 */
object ActionStartCommon {

    /** 首页（app 模块的主界面） */
    private const val APP_MAIN_ACTIVITY = "com.dortario.activity.AppMainActivity"

    /** 网页的路由与地址参数 */
    const val ROUTE_WEB_VIEW = "/open/webview"
    const val KEY_WEB_URL = "web_url"

    /** 首页参数：外部拉起的完整 scheme（进入首页后要打开的页面见 IntentConstance.CHANGE_APP_NAVIGATION_STRING） */
    const val KEY_COMPLETE_SCHEME = "com.jigongbao.complete_scheme"

    /**
     * Makes each registry key unique, e.g. the first and second calls use "#1" and "#2", so two
     * pending pages never share a key.
     */
    private val mResultKey = AtomicInteger()

    /**
     * 回到首页，清掉首页之上的页面
     *
     * @param completeScheme 外部拉起 app 的完整 scheme，首页据此跳转
     * @param jumpTo 进入首页后切到的页面，如 "to_operating_floor"
     */
    @JvmStatic
    @JvmOverloads
    fun goAppHomePage(completeScheme: String? = null, jumpTo: String? = null) {
        // With no live activity, AppGlobal.init must have run; otherwise the Application is null
        // and this non-null assignment fails.
        val context: Context = AppGlobal.instance.topActivity ?: AppGlobal.instance.application
        val intent = Intent().setClassName(context.packageName, APP_MAIN_ACTIVITY)
        // An existing main activity has the pages above it finished and receives this intent
        // instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (context !is Activity) {
            // Starting an activity from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        completeScheme?.let { intent.putExtra(KEY_COMPLETE_SCHEME, it) }
        jumpTo?.let { intent.putExtra(IntentConstance.CHANGE_APP_NAVIGATION_STRING, it) }
        context.startActivity(intent)
    }

    /**
     * 打开网页。context 是 Activity 且给了 onBack 时，网页关闭回到这里后调用 onBack。
     */
    @JvmStatic
    @JvmOverloads
    fun startWebH5(url: String?, context: Context, onBack: (() -> Unit)? = null) {
        // For any other context onBack is ignored and the plain route is used.
        if (onBack != null && context is ComponentActivity) {
            startWebH5ForBack(url, context, onBack)
            return
        }
        startWebH5Context(url, context)
    }

    /**
     * 从任意 Context 打开网页
     */
    @JvmStatic
    fun startWebH5Context(url: String?, context: Context) {
        ARouter.getInstance().build(ROUTE_WEB_VIEW)
            .withString(KEY_WEB_URL, url)
            .navigation(context)
    }

    private fun startWebH5ForBack(url: String?, activity: ComponentActivity, onBack: () -> Unit) {
        val postcard = ARouter.getInstance().build(ROUTE_WEB_VIEW).withString(KEY_WEB_URL, url)
        try {
            // Fills in the route's destination class and extras without navigating, so the intent
            // can be built by hand.
            LogisticsCenter.completion(postcard)
        } catch (e: NoRouteFoundException) {
            // Without the route ARouter reports it as it does for any navigation.
            startWebH5Context(url, activity)
            return
        }
        val intent = Intent(activity, postcard.destination).putExtras(postcard.extras)
        // Declared before registering, so the callback can refer to its own launcher.
        var launcher: ActivityResultLauncher<Intent>? = null
        // Registering with no lifecycle owner means the launcher must be unregistered by hand,
        // which the callback does on its first result.
        launcher = activity.activityResultRegistry.register(
            "ActionStartCommon#web#" + mResultKey.incrementAndGet(),
            ActivityResultContracts.StartActivityForResult()
        ) {
            launcher?.unregister()
            // Runs for any result code, a back press included.
            onBack()
        }
        launcher.launch(intent)
    }
}
