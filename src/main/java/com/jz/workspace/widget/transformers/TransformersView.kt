/*
 * Vertical layout with a RecyclerView above a small pill-shaped track, whose thumb slides in
 * proportion to the list's horizontal scroll. The track is 32 dp by 4 dp and the thumb is half its
 * width. A scroll listener recomputes the thumb offset on every scroll. Callers supply the layout
 * manager and adapter through the public recyclerView.
 */
package com.jz.workspace.widget.transformers

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向滑动的列表，下方的指示条跟随滑动位置移动
 */
class TransformersView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val recyclerView: RecyclerView = RecyclerView(context)

    /** 指示条（轨道 + 滑块） */
    val indicatorView: FrameLayout = FrameLayout(context)

    private val thumb = View(context)

    init {
        orientation = VERTICAL
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val density = resources.displayMetrics.density
        val trackWidth = (32 * density).toInt()
        val trackHeight = (4 * density).toInt()
        indicatorView.background = GradientDrawable().apply {
            // A radius of half the height gives both the track and the thumb round ends.
            cornerRadius = trackHeight / 2f
            setColor(Color.parseColor("#E5E6EB"))
        }
        thumb.background = GradientDrawable().apply {
            cornerRadius = trackHeight / 2f
            setColor(Color.parseColor("#3370FF"))
        }
        indicatorView.addView(thumb, FrameLayout.LayoutParams(trackWidth / 2, trackHeight))
        addView(indicatorView, LayoutParams(trackWidth, trackHeight).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = (8 * density).toInt()
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // range is how far the content can scroll, total width minus visible width; it is
                // 0 or less when everything fits.
                val range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
                val offset = recyclerView.computeHorizontalScrollOffset()
                // How far the thumb can travel inside the track.
                val movable = indicatorView.width - thumb.width
                // Maps scroll progress onto the track; for example, a 64 px track with a 32 px
                // thumb leaves 32 px, so offset 250 of range 1000 moves the thumb 8 px. When range
                // is not positive, the thumb stays at the start.
                thumb.translationX = if (range <= 0) 0f else movable * offset.toFloat() / range
            }
        })
    }
}
