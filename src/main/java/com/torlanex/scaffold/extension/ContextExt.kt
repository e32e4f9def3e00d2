/*
 * Context shortcuts: resource lookups through ContextCompat, where the drawable result may be
 * null, and a short toast forwarded with this context and the given type to the shared WeakToast
 * instance.
 */
package com.torlanex.scaffold.extension

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.torlanex.scaffold.popup.toast.WeakToast

fun Context.getCompactDrawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

fun Context.getCompactColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** type为1成功，-1、-2失败，-3警告，其余普通 */
fun Context.showShortToast(msg: CharSequence?, type: Int? = null) {
    WeakToast.instance().showShortToast(this, msg, type)
}
