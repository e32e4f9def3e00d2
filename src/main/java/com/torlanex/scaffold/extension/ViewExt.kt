/*
 * Extensions for Android views: click listeners that filter clicks by time, compound drawable and
 * color resource setters, avatar loading shortcuts, a recursive enable switch, and an
 * identity-based string for any object. Each click helper keeps its timing state in the listener
 * object it installs, so calling it again replaces that listener and starts from fresh state.
 */
package com.torlanex.scaffold.extension

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import com.torlanex.scaffold.widget.ScaffoldAvatarView

fun View.setNoFastClickListener(delayTimeMillis: Int = 1000, listener: (View) -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        // Starts at 0, so the first click always passes; with the default 1000 ms, clicks 400 ms
        // and 1000 ms after it are ignored and accepted respectively.
        private var lastClickTime = 0L

        // 距上次有效点击不足 delayTimeMillis 的点击被忽略
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= delayTimeMillis) {
                lastClickTime = now
                listener(v)
            }
        }
    })
}

fun View.setFastClickListener(
    delayTimeMillis: Long = 5000,
    times: Int = 10,
    listener: (View) -> Unit,
) {
    this.setOnClickListener(object : View.OnClickListener {
        private var firstClickTime = 0L
        private var clickCount = 0

        // 在 delayTimeMillis 内连续点击 times 次才触发
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            // A new run starts on the first click, or once more than delayTimeMillis has passed
            // since the run began; with the defaults, ten clicks within 5 s fire once and the
            // count starts over, and times of 1 or less fires on every click.
            if (clickCount == 0 || now - firstClickTime > delayTimeMillis) {
                firstClickTime = now
                clickCount = 0
            }
            clickCount++
            if (clickCount >= times) {
                clickCount = 0
                listener(v)
            }
        }
    })
}

fun TextView.setDrawables(
    top: Drawable? = null,
    left: Drawable? = null,
    bottom: Drawable? = null,
    right: Drawable? = null,
) {
    // Parameters are ordered top, left, bottom, right, but the platform call takes left, top,
    // right, bottom, so positional callers must follow this function's order.
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

/**
 * Each single-side setter passes null for the other three sides, which clears them; a null
 * argument clears all four.
 */
fun TextView.setLeftDrawable(left: Drawable?) = setDrawables(null, left, null, null)
fun TextView.setLeftDrawable(left: Int?) =
    setDrawables(null, left?.let { context.getCompactDrawable(it) }, null, null)

fun TextView.setTopDrawable(top: Drawable?) = setDrawables(top, null, null, null)
fun TextView.setTopDrawable(top: Int?) =
    setDrawables(top?.let { context.getCompactDrawable(it) }, null, null, null)

fun TextView.setRightDrawable(right: Drawable?) = setDrawables(null, null, null, right)
fun TextView.setRightDrawable(right: Int?) =
    setDrawables(null, null, null, right?.let { context.getCompactDrawable(it) })

fun TextView.setBottomDrawable(bottom: Drawable?) = setDrawables(null, null, bottom, null)
fun TextView.setBottomDrawable(bottom: Int?) =
    setDrawables(null, null, bottom?.let { context.getCompactDrawable(it) }, null)

fun View.setBackgroundColorRes(@ColorRes colorResId: Int) =
    setBackgroundColor(context.getCompactColor(colorResId))

fun TextView.setTextColorRes(@ColorRes colorResId: Int) =
    setTextColor(context.getCompactColor(colorResId))

fun <T> ScaffoldAvatarView.load(list: List<T>, imgOrPath: (T) -> Any?, name: (T) -> String) {
    // One AvatarInfo is collected per element, in list order, before load is called.
    loadMultipleAvatar().also { mag ->
        list.forEach { mag.collect(ScaffoldAvatarView.AvatarInfo(imgOrPath(it), name(it))) }
    }.load()
}

fun ScaffoldAvatarView.load(imgPath: String?, name: String?) = loadSingleAvatar(imgPath, name)
fun ScaffoldAvatarView.load(imgRes: Int?, name: String?) = loadSingleAvatar(imgRes, name)

/**
 * Only views that are not groups get isEnabled set; nested ViewGroups are recursed into but keep
 * their own enabled state.
 */
fun ViewGroup.enableChild(enable: Boolean) {
    for (index in 0 until childCount) {
        getChildAt(index).also {
            if (it is ViewGroup) {
                it.enableChild(enable)
            } else {
                it.isEnabled = enable
            }
        }
    }
}

/**
 * Uses the identity hash, which ignores any overridden hashCode, and appends it to the class name
 * with no separator.
 */
fun Any.hashCodeToString(): String =
    "${this::class.java.name}${Integer.toHexString(System.identityHashCode(this))}"
