package com.torlanex.scaffold.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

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

    fun showEmpty() {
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
            child.visibility = if (child === emptyView) View.GONE else View.VISIBLE
        }
    }
}
