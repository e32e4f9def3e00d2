/*
 * Draws a track and a fill with round ends, plus an optional text bubble above the end of the
 * fill. Both setProgress forms end in the float one, which clamps the value and redraws; with
 * progressMax 100, an int progress of 45 shows 0.45. A text format, once set, adds a text row
 * above the bar and is called on every draw.
 */
package com.torlanex.scaffold.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.torlanex.scaffold.dp

/**
 * 横向进度条，进度0到1
 */
class ScaffoldHorizontalBubbleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Float = 0f
        private set

    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFEEEEEE") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF249AF2") }
    private val rect = RectF()

    fun setProgress(progress: Float) {
        // Values out of range are clamped, so 1.3 shows a full bar and -0.2 an empty one.
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    /** 进度文字的格式，未设置时不显示文字 */
    fun interface ProgressTextFormat {
        fun format(progress: Float): String
    }

    private var progressTextFormat: ProgressTextFormat? = null
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF249AF2")
        textSize = 10.dp.toFloat()
    }

    fun setProgressTextFormat(format: ProgressTextFormat?) {
        progressTextFormat = format
        // Layout is requested because adding or removing the text row changes the measured height.
        requestLayout()
        invalidate()
    }

    /** 当前进度按格式显示的文字 */
    fun getProgressText(): String = progressTextFormat?.format(progress) ?: ""

    /** setProgress(Int, Long)的满值 */
    var progressMax: Int = 100

    /** 进度为progress/progressMax；duration为动画时长，这里直接显示到位 */
    fun setProgress(progress: Int, duration: Long) = setProgress(if (progressMax <= 0) 0f else progress.toFloat() / progressMax)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height asks for 6.dp of bar plus the text row; width follows the parent.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(6.dp + textHeight(), heightMeasureSpec))
    }

    /**
     * The text row is one font spacing plus 2.dp high, and zero without a format.
     */
    private fun textHeight() = if (progressTextFormat == null) 0 else (textPaint.fontSpacing + 2.dp).toInt()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = textHeight().toFloat()
        // The bar takes all the height below the text row, and a corner radius of half that height
        // gives round ends.
        val h = height - top
        if (progressTextFormat != null) {
            // 文字气泡跟在进度末端上方，不超出左右边界
            val text = getProgressText()
            val textWidth = textPaint.measureText(text)
            // The text centers on the end of the fill and stays inside the view: width 300,
            // progress 0.5 and text width 40 give x 130, and at progress 1 the text stops at 260.
            val x = (width * progress - textWidth / 2).coerceIn(0f, (width - textWidth).coerceAtLeast(0f))
            // The baseline sits 2.dp plus the descent above the bar, so descenders stay clear of
            // it.
            canvas.drawText(text, x, top - 2.dp - textPaint.descent(), textPaint)
        }
        rect.set(0f, top, width.toFloat(), top + h)
        canvas.drawRoundRect(rect, h / 2, h / 2, backPaint)
        // The fill is drawn over the full-width track, from the left edge to width times progress.
        rect.set(0f, top, width * progress, top + h)
        canvas.drawRoundRect(rect, h / 2, h / 2, progressPaint)
    }
}
