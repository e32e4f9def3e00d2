/*
 * Draws and drags a two-thumb range on an integer scale from 0 to total. Each property setter
 * clamps or stores its value and invalidates, onDraw turns values into x positions with xOf, and
 * touch turns x back into values with valueOf. ACTION_DOWN picks the nearer thumb, ACTION_MOVE
 * moves it while keeping start and end at least minSpan apart, and ACTION_UP or ACTION_CANCEL ends
 * the drag.
 */
package com.torlanex.scaffold.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.torlanex.scaffold.dp
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 区间选择条：在0..[total]上选[start]..[end]。start不超过[startMax]，end不小于[endMin]，
 * 两者至少相差[minSpan]；拖动两端的滑块改变区间，滑块上方显示[activeValueTransformer]转换后的值
 */
class ScaffoldRangeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var total: Int = 100
        set(value) {
            field = value.coerceAtLeast(0)
            invalidate()
        }

    var startMax: Int = Int.MAX_VALUE
        set(value) {
            field = value
            invalidate()
        }

    var endMin: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var minSpan: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            invalidate()
        }

    var start: Int = 0
        set(value) {
            // Clamped when set: with total 100 and startMax 60, setting 80 stores 60 and setting
            // -5 stores 0.
            field = value.coerceIn(0, minOf(startMax, total))
            invalidate()
        }

    var end: Int = 100
        set(value) {
            // Clamped when set: with total 100 and endMin 30, setting 10 stores 30 and setting 150
            // stores 100.
            field = value.coerceIn(minOf(endMin, total), total)
            invalidate()
        }

    /** 滑块上显示的文字 */
    var activeValueTransformer: (Int) -> String = { it.toString() }
        set(value) {
            field = value
            invalidate()
        }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFEEEEEE") }
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF249AF2") }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF333333")
        textSize = 12.dp.toFloat()
        textAlign = Paint.Align.CENTER
    }

    /**
     * null while no drag runs; true while the start thumb follows the finger, false while the end
     * thumb does.
     */
    private var draggingStart: Boolean? = null

    private val thumbRadius get() = 10.dp.toFloat()

    private fun xOf(value: Int): Float {
        // The track is inset by one thumb radius on each side so thumbs at 0 and total stay whole;
        // e.g. 320px wide, no padding, radius 30px: track width 260, value 50 of 100 gives x = 30
        // + 130 = 160.
        val left = paddingLeft + thumbRadius
        val width = width - paddingLeft - paddingRight - 2 * thumbRadius
        // A total of 0 puts every value at the left end instead of dividing by zero.
        return if (total <= 0) left else left + width * value / total
    }

    private fun valueOf(x: Float): Int {
        val left = paddingLeft + thumbRadius
        val width = width - paddingLeft - paddingRight - 2 * thumbRadius
        if (width <= 0) return 0
        // Inverse of xOf, rounded to the nearest integer and clamped, so a touch past either end
        // gives 0 or total; in the example above x 160 gives 50. A track with no width gives 0.
        return ((x - left) / width * total).roundToInt().coerceIn(0, total)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height asks for 48dp plus vertical padding; width follows the parent's spec.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(48.dp + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The track line sits 34dp below the top padding, leaving room above the thumbs for the
        // value text.
        val cy = paddingTop + 34.dp.toFloat()
        val trackHalf = 2.dp.toFloat()
        canvas.drawRect(xOf(0), cy - trackHalf, xOf(total), cy + trackHalf, trackPaint)
        canvas.drawRect(xOf(start), cy - trackHalf, xOf(end), cy + trackHalf, activePaint)
        for (value in intArrayOf(start, end)) {
            val x = xOf(value)
            canvas.drawCircle(x, cy, thumbRadius, activePaint)
            canvas.drawCircle(x, cy, thumbRadius - 2.dp, thumbPaint)
            // Text is centred on the thumb with its baseline 4dp above the thumb's top edge.
            canvas.drawText(activeValueTransformer(value), x, cy - thumbRadius - 4.dp, textPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Ties go to the start thumb, so when both thumbs overlap a drag first moves
                // start.
                draggingStart = abs(event.x - xOf(start)) <= abs(event.x - xOf(end))
                // Stops a scrolling parent from taking over the gesture while a thumb moves.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val value = valueOf(event.x)
                if (draggingStart == true) {
                    // E.g. end 70, minSpan 10: dragging start to 75 yields 60, and the start
                    // setter may clamp it further to startMax.
                    start = value.coerceAtMost(end - minSpan)
                } else if (draggingStart == false) {
                    end = value.coerceAtLeast(start + minSpan)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> draggingStart = null
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }
}
