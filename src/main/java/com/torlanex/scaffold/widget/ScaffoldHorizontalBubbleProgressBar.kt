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
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    /** setProgress(Int, Long)的满值 */
    var progressMax: Int = 100

    /** 进度为progress/progressMax；duration为动画时长，这里直接显示到位 */
    fun setProgress(progress: Int, duration: Long) = setProgress(if (progressMax <= 0) 0f else progress.toFloat() / progressMax)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(6.dp, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        rect.set(0f, 0f, width.toFloat(), h)
        canvas.drawRoundRect(rect, h / 2, h / 2, backPaint)
        rect.set(0f, 0f, width * progress, h)
        canvas.drawRoundRect(rect, h / 2, h / 2, progressPaint)
    }
}
