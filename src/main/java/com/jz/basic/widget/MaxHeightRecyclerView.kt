/*
 * Caps the measured height at maxHeight by rewriting the height spec before normal measurement; an
 * exact height from the parent is left alone.
 */
package com.jz.basic.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 高度不超过[setMaxHeight]的RecyclerView（0为不限）
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var maxHeight = 0

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val mode = MeasureSpec.getMode(heightSpec)
        val size = MeasureSpec.getSize(heightSpec)
        // With AT_MOST 800 and maxHeight 500 the list gets AT_MOST 500, and with UNSPECIFIED it
        // also gets AT_MOST 500, so it can be shorter but not taller.
        val spec = if (maxHeight > 0 && mode != MeasureSpec.EXACTLY) MeasureSpec.makeMeasureSpec(
            if (mode == MeasureSpec.AT_MOST) minOf(size, maxHeight) else maxHeight,
            MeasureSpec.AT_MOST
        ) else heightSpec
        super.onMeasure(widthSpec, spec)
    }
}
