/*
 * Wraps children into rows, with an optional row limit and an ellipsis child that closes the last
 * row. arrange does the wrapping and fills positions; onMeasure measures the children first and
 * takes the size arrange reports. onLayout runs arrange again at the final width and places
 * children from positions, giving zero size to any child it left out.
 */
package com.torlanex.scaffold.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * 流式布局：子View从左到右排列，放不下时换行。
 * [depth]大于0时最多显示depth行，放不下的子View不显示；此时[LayoutParams.ellipsis]为true的子View
 * （如"等N个标签"）接在最后一行末尾（挤掉该行末尾放不下的子View）。depth不大于0时不限行数，
 * ellipsis子View不显示。
 */
class ScaffoldFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /** 最多显示的行数，不大于0时不限 */
    var depth: Int = -1
        set(value) {
            field = value
            // A new limit changes which children fit, so the layout is measured again.
            requestLayout()
        }

    class LayoutParams : MarginLayoutParams {
        /** 行数受限、有子View放不下时才显示，接在最后一行末尾 */
        var ellipsis = false

        constructor(width: Int, height: Int) : super(width, height)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }

    /** 上次排布的位置：子View -> (left, top)，不在其中的不显示 */
    private val positions = LinkedHashMap<View, IntArray>()

    private fun isEllipsis(child: View) = (child.layoutParams as? LayoutParams)?.ellipsis == true

    private fun widthOf(child: View): Int {
        // checkLayoutParams accepts only MarginLayoutParams, so ViewGroup converts any other
        // params through generateLayoutParams and this cast holds.
        val lp = child.layoutParams as MarginLayoutParams
        return child.measuredWidth + lp.leftMargin + lp.rightMargin
    }

    private fun heightOf(child: View): Int {
        val lp = child.layoutParams as MarginLayoutParams
        return child.measuredHeight + lp.topMargin + lp.bottomMargin
    }

    /** 排布（不含padding），返回占用的宽高 */
    private fun arrange(maxWidth: Int, unlimited: Boolean): IntArray {
        positions.clear()
        // GONE children take no room and get no position.
        val children = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }
        // Only the first ellipsis child can be shown; any other ellipsis child never gets a
        // position.
        val ellipsisView = children.firstOrNull { isEllipsis(it) }
        val normal = children.filter { !isEllipsis(it) }
        val lines = ArrayList<MutableList<View>>()
        var x = 0
        for (child in normal) {
            val w = widthOf(child)
            // A row breaks when the next child would pass maxWidth, but never before its first
            // child, so an over-wide child stands alone: with maxWidth 200, widths 120 and 90 give
            // two rows since 210 exceeds 200. Under UNSPECIFIED, all children share one row.
            if (lines.isEmpty() || (!unlimited && x > 0 && x + w > maxWidth)) {
                lines.add(ArrayList())
                x = 0
            }
            lines.last().add(child)
            x += w
        }
        if (depth > 0 && lines.size > depth) {
            while (lines.size > depth) lines.removeAt(lines.size - 1)
            if (ellipsisView != null) {
                val last = lines.last()
                val ew = widthOf(ellipsisView)
                // Children are dropped from the end of the last row until the ellipsis fits,
                // keeping at least one: with maxWidth 300, widths 100, 100 and 80, and an ellipsis
                // of 60, the 80 goes, since 200 plus 60 fits.
                while (last.size > 1 && last.sumOf { widthOf(it) } + ew > maxWidth) last.removeAt(last.size - 1)
                last.add(ellipsisView)
            }
        }
        var y = 0
        var usedWidth = 0
        for (line in lines) {
            var lx = 0
            var lineHeight = 0
            for (child in line) {
                // Positions are origins of each child's margin box; onLayout adds padding and the
                // child's own margins.
                positions[child] = intArrayOf(lx, y)
                lx += widthOf(child)
                // Each row is as tall as its tallest child including margins, and the next row
                // starts below it.
                lineHeight = max(lineHeight, heightOf(child))
            }
            usedWidth = max(usedWidth, lx)
            y += lineHeight
        }
        return intArrayOf(usedWidth, y)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val unlimited = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        // Every visible child must be measured before arrange, which reads measured widths and
        // heights.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
        }
        // maxWidth excludes padding, and the padding is added back before resolveSize fits the
        // result to the parent's limit.
        val size = arrange(maxWidth, unlimited)
        setMeasuredDimension(
            resolveSize(size[0] + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(size[1] + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // positions is rebuilt for the width actually laid out before any child is placed.
        arrange(r - l - paddingLeft - paddingRight, false)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val position = positions[child]
            if (position == null) {
                // 不显示的子View放在可见区域之外
                child.layout(0, 0, 0, 0)
                continue
            }
            val lp = child.layoutParams as MarginLayoutParams
            val left = paddingLeft + position[0] + lp.leftMargin
            val top = paddingTop + position[1] + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    /**
     * Children inflated from XML, added without params or converted from other params get this
     * LayoutParams type, whose ellipsis flag is then set in code.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams = LayoutParams(p)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is MarginLayoutParams
}
