/*
 * Switches a FrameLayout between its own content children, a centred progress bar and a full-size
 * empty page by setting the visibility of every child. The progress bar and the empty page are
 * created on first use and added as extra children, and they stay in the frame afterwards.
 * showContent shows every child that is neither of them, so content children hidden by hand before
 * are shown again too.
 */
package com.torlanex.scaffold.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * 内容与空页面切换：布局中的子View为内容
 */
open class ScaffoldMultipleStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 空页面（含id为tv_desc的说明和id为defaultBtn的按钮） */
    val emptyView: View by lazy { ScaffoldEmptyDataView(context) }

    /** 加载中：只显示居中的进度条 */
    private var loadingView: View? = null

    fun showLoad() {
        // Created and added on the first call only; later calls just change visibility.
        val loading = loadingView ?: ProgressBar(context).also {
            loadingView = it
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child === loading) View.VISIBLE else View.GONE
        }
    }

    fun showEmpty() {
        // The empty page has no parent only before its first use, so it is added once and then
        // reused.
        if (emptyView.parent == null) {
            addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child === emptyView) View.VISIBLE else View.GONE
        }
    }

    fun showContent() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child === emptyView || child === loadingView) View.GONE else View.VISIBLE
        }
    }
}
