/*
 * Adds a fixed gap below each item of a vertical list, and optionally above the first item and
 * below the last, then fills those gaps with spaceColor. getItemOffsets and onDraw apply the same
 * position tests, so the painted rectangles cover exactly the reserved space between the list's
 * horizontal padding.
 */
package com.jz.basic.recyclerview.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * 竖向列表条目间的间隔（dp），可在第一项前、最后一项后也留间隔，间隔以spaceColor填充
 */
class SimpleSpaceDecoration(
    spaceHeightDp: Int,
    @ColorInt spaceColor: Int = Color.TRANSPARENT,
    private val showLastSpace: Boolean = false,
    private val showFirstSpace: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * Converts dp to px once with the system density, rounding half up: 8 dp at density 2.75 gives
     * 22.0 + 0.5, truncated to 22.
     */
    private val spaceHeight = (spaceHeightDp * android.content.res.Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    private val paint = Paint().apply { color = spaceColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val top = if (position == 0 && showFirstSpace) spaceHeight else 0
        // The last item gets a bottom gap only when showLastSpace is set; with 3 items, positions
        // 0 and 1 get one regardless.
        val bottom = if (position < count - 1 || showLastSpace) spaceHeight else 0
        outRect.set(0, top, 0, bottom)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A transparent colour would paint nothing, so drawing is skipped altogether; the gaps
        // still come from getItemOffsets.
        if (paint.color == Color.TRANSPARENT) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val count = parent.adapter?.itemCount ?: 0
            if (position == 0 && showFirstSpace) {
                // The top rectangle sits in the space above the first item, from child.top minus
                // spaceHeight up to child.top.
                c.drawRect(parent.paddingLeft.toFloat(), (child.top - spaceHeight).toFloat(), (parent.width - parent.paddingRight).toFloat(), child.top.toFloat(), paint)
            }
            if (position < count - 1 || showLastSpace) {
                c.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(), (parent.width - parent.paddingRight).toFloat(), (child.bottom + spaceHeight).toFloat(), paint)
            }
        }
    }
}
