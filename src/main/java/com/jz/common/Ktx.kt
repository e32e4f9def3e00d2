/*
 * Small Kotlin helpers: toasts that ignore a null context or empty text, dp-to-px conversion with
 * the system display metrics, a fallback for empty strings, colour markup, and turning an ARouter
 * Postcard into an Intent.
 */
package com.jz.common

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.widget.Toast
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard

/**
 * 短提示。success 只区分提示的语气，文字原样显示；空文字不提示。
 */
fun toastCommon(context: Context?, msg: String?, success: Boolean) {
    showToast(context, msg, success, Toast.LENGTH_SHORT)
}

@JvmName("toastCommonOf")
fun Context.toastCommon(msg: String?, success: Boolean) {
    toastCommon(this, msg, success)
}

/**
 * 长提示
 */
fun toastCommonLong(context: Context?, msg: String?, success: Boolean) {
    showToast(context, msg, success, Toast.LENGTH_LONG)
}

@Suppress("UNUSED_PARAMETER")
private fun showToast(context: Context?, msg: String?, success: Boolean, duration: Int) {
    if (context == null || msg.isNullOrEmpty()) return
    // The application context is used so the toast does not keep an activity alive.
    Toast.makeText(context.applicationContext, msg, duration).show()
}

/**
 * dp 转 px，四舍五入
 */
val Int.dp: Int
    @JvmName("intDp") get() = getDp(this)

fun getDp(value: Int): Int {
    // applyDimension multiplies by density, then 0.5 is added before truncation: 3 dp at density
    // 2.625 gives 7.875 + 0.5, truncated to 8.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics
    ).let { (it + 0.5f).toInt() }
}

/**
 * 空字符串（null 或 ""）显示为 replace
 */
fun String?.emptyStrReplace(replace: String = "-"): String {
    return if (this.isNullOrEmpty()) replace else this
}

/**
 * 文字包成带颜色的 html 片段（#RRGGBB），交给 Html.fromHtml 显示
 */
fun String.toColorHtml(color: Int): String {
    // Masking keeps only the RGB bits and drops alpha, so 0xFFFF0000 becomes #FF0000.
    return "<font color='" + String.format("#%06X", 0xFFFFFF and color) + "'>" + this + "</font>"
}

/**
 * 路由卡片转成 Intent（目标页面、参数、flags），交给 ActivityResultLauncher 启动；路由不存在时抛 NoRouteFoundException
 */
fun Postcard.createIntent(context: Context): Intent {
    // completion resolves the route, so destination, extras and flags are filled in before the
    // Intent is built.
    LogisticsCenter.completion(this)
    return Intent(context, destination).putExtras(extras).addFlags(flags)
}
