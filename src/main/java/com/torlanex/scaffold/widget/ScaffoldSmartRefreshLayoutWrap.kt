/*
 * Extends SmartRefreshLayout with one integer mode that sets its two switches: 1 turns
 * pull-to-refresh and load-more off, 5 keeps only load-more, and any other value turns both on.
 */
package com.torlanex.scaffold.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 刷新布局：setPureScrollMode(1)为不能下拉刷新、上拉加载，
 * 5为只能上拉加载，其余为下拉刷新和上拉加载都可用
 */
class ScaffoldSmartRefreshLayoutWrap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    fun setPureScrollMode(mode: Int) {
        // Every branch sets both flags, so each call fully replaces the previous mode.
        when (mode) {
            1 -> {
                setEnableRefresh(false)
                setEnableLoadMore(false)
            }
            5 -> {
                setEnableRefresh(false)
                setEnableLoadMore(true)
            }
            else -> {
                setEnableRefresh(true)
                setEnableLoadMore(true)
            }
        }
    }
}
