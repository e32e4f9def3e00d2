/*
 * Gives every item the same fixed margins on all four sides through getItemOffsets; nothing is
 * drawn, so the gaps show whatever lies behind the list.
 */
package com.jz.basic.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 每个条目四周的间距
 */
class ItemSpaceDecoration(
    private val top: Int,
    private val left: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Rect.set takes left, top, right, bottom, unlike the constructor's top-first order.
        outRect.set(left, top, right, bottom)
    }
}
