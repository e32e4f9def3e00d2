/*
 * Lays items out vertically as a wheel. Before each real layout it measures the first item and
 * pads the RecyclerView above and below by half the leftover height, so with clipping off the
 * first and last items can reach the centre line. After layouts and scroll-state changes it finds
 * the child whose middle is nearest the vertical centre and reports its adapter position once per
 * change. The padding comes from the first item's height alone.
 */
package com.jz.basic.widget.wheel2d

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 滚轮：竖向排列，上下留白使首尾条目也能滚到中间；[scrollToPosition]把条目放到中间，
 * 中间条目变化时回调[setOnCenterYPositionChangeListener]
 */
class Wheel2DLayoutManager : LinearLayoutManager(null as Context?, VERTICAL, false) {

    private var centerPositionListener: ((Int) -> Unit)? = null
    /**
     * Starts at NO_POSITION so the first centre found is reported.
     */
    private var lastCenterPosition = RecyclerView.NO_POSITION
    /**
     * Held only while attached, so onLayoutChildren can change the view's padding.
     */
    private var recyclerView: RecyclerView? = null

    fun setOnCenterYPositionChangeListener(listener: (Int) -> Unit) {
        centerPositionListener = listener
    }

    /** 离中线最近的条目位置，没有条目时为NO_POSITION */
    fun findCenterChildPosition(): Int {
        val center = height / 2
        var best: View? = null
        var bestDistance = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            // Compares the decorated midpoint with height / 2: on a 600 px view, a child spanning
            // 280 to 330 is 5 px away.
            val distance = abs((getDecoratedTop(child) + getDecoratedBottom(child)) / 2 - center)
            if (distance < bestDistance) {
                bestDistance = distance
                best = child
            }
        }
        return best?.let { getPosition(it) } ?: RecyclerView.NO_POSITION
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        // Children must draw inside the padding, or the centring padding would hide the first and
        // last items.
        view.clipToPadding = false
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Padding is computed only for real layouts that have items and a known height.
        if (itemCount > 0 && height > 0 && !state.isPreLayout) {
            val first = recycler.getViewForPosition(0)
            measureChildWithMargins(first, 0, 0)
            // Height 500 and an item of 100 give padding 200 above and below; an item taller than
            // the view gives 0.
            val padding = ((height - getDecoratedMeasuredHeight(first)) / 2).coerceAtLeast(0)
            // The measured first item goes back to the recycler so super.onLayoutChildren can
            // reuse it.
            recycler.recycleView(first)
            if (paddingTop != padding || paddingBottom != padding) {
                // Padding is set only when it differs, so a layout that already has it does not
                // request another.
                recyclerView?.setPadding(paddingLeft, padding, paddingRight, padding)
            }
        }
        super.onLayoutChildren(recycler, state)
    }

    /** 把条目放到中间 */
    override fun scrollToPosition(position: Int) {
        // Offset 0 is measured from the top padding, which equals the centring gap, so the item
        // lands in the middle.
        scrollToPositionWithOffset(position, 0)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Reporting after each layout covers jumps and data changes, and the scroll-state hook
        // below covers scroll stops.
        notifyCenterChanged()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        notifyCenterChanged()
    }

    private fun notifyCenterChanged() {
        val position = findCenterChildPosition()
        // NO_POSITION, meaning no children, is not reported, and repeats of the last position are
        // filtered out.
        if (position != RecyclerView.NO_POSITION && position != lastCenterPosition) {
            lastCenterPosition = position
            centerPositionListener?.invoke(position)
        }
    }
}
