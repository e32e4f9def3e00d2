/*
 * Small view, resource and string helpers as Kotlin extensions, some with JvmName top-level twins
 * that take the receiver as a parameter. Click throttling comes in two forms. singleClick keeps
 * the last time inside its own listener. Both isSafeFastDoubleClick overloads keep it as a view
 * tag under one key, so they throttle each other on the same view. The dp helpers read density
 * from the application's resources.
 */
package com.torlanex.scaffold

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils

/**
 * The layout's android:text and android:hint of a view that builds its children in code: the
 * scaffold bars and rows take them as their title or word and their content's hint.
 */
fun Context.layoutTextAndHint(attrs: AttributeSet?): Pair<CharSequence?, CharSequence?> =
    obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.hint)).run {
        // getText returns null for an attribute the layout doesn't set. Index 0 is text and 1 is
        // hint, in the order of the array above, and the array is recycled after both reads.
        Pair(getText(0), getText(1)).also { recycle() }
    }

/**
 * 防连点：距上次点击不足[interval]毫秒的点击被忽略
 */
@JvmOverloads
fun View.singleClick(interval: Long = 500, onClickListener: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            // elapsedRealtime doesn't jump when the wall clock is changed.
            val now = SystemClock.elapsedRealtime()
            // The 0L check lets the first click through, and an ignored click doesn't move
            // lastClickTime. With 500 ms, clicks at 1000, 1300 and 1600 run at 1000 and 1600 only.
            if (lastClickTime == 0L || now - lastClickTime >= interval) {
                lastClickTime = now
                onClickListener(v)
            }
        }
    })
}

private const val SAFE_CLICK_INTERVAL = 500L
/**
 * Tag key shared by both isSafeFastDoubleClick overloads; the stored value is the last run time as
 * a Long.
 */
private const val SAFE_CLICK_TAG_KEY = -0x5afec11c

/**
 * 距该View上次执行不足500毫秒时不执行[block]
 */
fun View.isSafeFastDoubleClick(block: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    // A tag that is missing or not a Long counts as never run.
    val last = getTag(SAFE_CLICK_TAG_KEY) as? Long
    if (last == null || now - last >= SAFE_CLICK_INTERVAL) {
        setTag(SAFE_CLICK_TAG_KEY, now)
        block()
    }
}

/**
 * 距该View上次执行不足[interval]毫秒时不执行[listener]
 */
fun View.isSafeFastDoubleClick(interval: Long, listener: View.OnClickListener) {
    val now = SystemClock.elapsedRealtime()
    val last = getTag(SAFE_CLICK_TAG_KEY) as? Long
    if (last == null || now - last >= interval) {
        setTag(SAFE_CLICK_TAG_KEY, now)
        listener.onClick(this)
    }
}

/** 适配用的Resources */
val resourcesForAutoSize: Resources
    get() = Utils.getApp().resources

@JvmName("resourcesForAutoSizeCompat")
fun getResourcesForAutoSize(): Resources = resourcesForAutoSize

/** dp转px */
val Int.dp: Int
    get() = (this * resourcesForAutoSize.displayMetrics.density + 0.5f).toInt()

/**
 * Adding 0.5 and then truncating rounds positive values to the nearest pixel: at density 2.75, 10
 * gives 28 and 1.5f gives 4.
 */
val Float.dp: Int
    get() = (this * resourcesForAutoSize.displayMetrics.density + 0.5f).toInt()

@JvmName("dpOf")
fun Int.getDp(): Int = dp

fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

fun Activity.getScreenHeight(): Int = resources.displayMetrics.heightPixels

@JvmName("getScreenHeightOf")
fun getScreenHeight(activity: Activity): Int = activity.getScreenHeight()

fun View.visible(visible: Boolean) {
    // Hidden views use GONE, so they take no space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun TextView.bold() {
    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
}

@JvmName("boldOf")
fun bold(textView: TextView) = textView.bold()

/** 文字描边加粗，width为描边宽度 */
fun TextView.strokeText(width: Float) {
    // FILL_AND_STROKE thickens the glyphs by the stroke width; invalidate redraws with the changed
    // paint.
    paint.style = Paint.Style.FILL_AND_STROKE
    paint.strokeWidth = width
    invalidate()
}

/** 同[strokeText] */
fun TextView.setLayerPaint(width: Float) {
    strokeText(width)
}

/** 超过max个字时截取前max个字并加“...” */
fun String?.strCropping(max: Int): String {
    // Null becomes an empty string. max must not be negative, since substring(0, max) would throw;
    // "abcdef".strCropping(3) gives abc....
    val s = this ?: return ""
    return if (s.length > max) s.substring(0, max) + "..." else s
}

/** 在url后追加参数 */
fun String.appendUri(key: String, value: Any?): String =
    Uri.parse(this).buildUpon().appendQueryParameter(key, value?.toString() ?: "").build().toString()

/**
 * 条目及其中[ids]子View的点击：listener(recyclerView, position, view)，返回是否已处理
 */
fun RecyclerView.attachOnItemClickListener(vararg ids: Int, listener: (RecyclerView, Int, View) -> Boolean) {
    val recyclerView = this
    addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        // Runs each time an item view is attached, so recycled views get their listeners again.
        override fun onChildViewAttachedToWindow(view: View) {
            val click = View.OnClickListener { v ->
                val holder = recyclerView.findContainingViewHolder(v) ?: return@OnClickListener
                // NO_POSITION means the item is being removed or not yet laid out, so the click is
                // dropped.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener(recyclerView, position, v)
                }
            }
            view.setOnClickListener(click)
            // The item view and the listed children share one listener, and v tells which one was
            // clicked; an id not found in the item is skipped.
            ids.forEach { id -> view.findViewById<View>(id)?.setOnClickListener(click) }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
        }
    })
}

/** 条目点击：listener(itemView, position) */
fun RecyclerView.setOnItemClickListener(listener: (View, Int) -> Unit) {
    attachOnItemClickListener { _, position, view ->
        listener(view, position)
        true
    }
}

/** 列表为空时显示本View，否则隐藏 */
fun View.attachAdapter(adapter: RecyclerView.Adapter<*>) {
    val emptyView = this
    // Only the count-changing callbacks are overridden, since range changes and moves keep the
    // count.
    val check = { emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE }
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = check()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = check()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = check()
    })
    // Sets the initial state before any change arrives.
    check()
}
