/*
 * Reserves dividerHeight pixels under each item except the last, and paints that strip in the
 * given colour. The strip is inset from each side by inset plus the list's horizontal padding.
 * getItemOffsets and onDraw apply the same test to the adapter position, so paint falls only into
 * reserved space.
 */
package com.jz.basic.recyclerview.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * 竖向列表条目间的分隔线：左右缩进[inset]，高[dividerHeight]，最后一项下无线
 */
open class HorizontalDividerDecoration(
    private val inset: Int,
    private val dividerHeight: Int,
    @ColorInt color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, positions 0 to 3 get the gap, while position 4, NO_POSITION and an empty
        // or missing adapter get none.
        outRect.set(0, 0, 0, if (position in 0 until count - 1) dividerHeight else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position < 0 || position >= count - 1) continue
            val top = child.bottom.toFloat()
            // The strip starts at the child's bottom edge, so it fills the offset reserved below
            // that child.
            c.drawRect((parent.paddingLeft + inset).toFloat(), top, (parent.width - parent.paddingRight - inset).toFloat(), top + dividerHeight, paint)
        }
    }
}
