/*
 * Splits the padded height into equal cells, one per entry of indexes, with A to Z then # by
 * default. onDraw and onTouchEvent use the same split, so a touch maps to the character drawn at
 * that height. current holds the last reported character so moves within one cell stay quiet.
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

/**
 * 竖排的索引字母，触摸时回调所在字母，抬起时回调null
 */
class ScaffoldIndexerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var indexes: MutableList<Char> = ('A'..'Z').toMutableList().apply { add('#') }
        set(value) {
            field = value
            // Redraws for the new list; cell size follows the list's length on the next draw and
            // the next touch.
            invalidate()
        }

    private var listener: ((Char?) -> Unit)? = null
    private var current: Char? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF666666")
        textAlign = Paint.Align.CENTER
        textSize = 11.dp.toFloat()
    }

    fun setOnIndexChangedListener(listener: (Char?) -> Unit) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width defaults to 20.dp plus horizontal padding; height follows the parent.
        setMeasuredDimension(resolveSize(20.dp + paddingLeft + paddingRight, widthMeasureSpec), getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An empty list has nothing to draw and no cells to divide the height into.
        if (indexes.isEmpty()) return
        val cell = (height - paddingTop - paddingBottom).toFloat() / indexes.size
        // the letters keep to a strip at the right edge however wide the view is laid out
        val x = width - paddingRight - 10.dp.toFloat()
        indexes.forEachIndexed { i, c ->
            val y = paddingTop + cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(c.toString(), x, y, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no characters, touches are declined and go to the views beneath.
        if (indexes.isEmpty()) return false
        // a touch left of the letter strip goes on to the rows beneath
        if (event.action == MotionEvent.ACTION_DOWN && event.x < width - 20.dp - paddingLeft - paddingRight) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val cell = (height - paddingTop - paddingBottom).toFloat() / indexes.size
                // A finger above or below the strip is clamped to the first or last character;
                // with cells of 20, a y of paddingTop plus 65 picks index 3.
                val i = ((event.y - paddingTop) / cell).toInt().coerceIn(0, indexes.size - 1)
                val index = indexes[i]
                if (index != current) {
                    current = index
                    listener?.invoke(index)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                current = null
                // Release and cancel always report null, even if no character was reported before.
                listener?.invoke(null)
            }
        }
        // Returning true for the down event keeps the following move and up events coming to this
        // view.
        return true
    }
}
