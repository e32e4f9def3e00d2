package com.torlanex.scaffold.jgjui.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 可在按下、不可用时变半透明的文字
 */
open class JGJUITextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    private val alphaChanger = AlphaChanger(this)

    private var radius = 0

    private var borderWidth = 1

    private var borderColor = 0

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    private val borderRect = RectF()

    /** 边框颜色，0为无边框 */
    fun setBorderColor(color: Int) {
        borderColor = color
        invalidate()
    }

    fun setBorderWidth(width: Int) {
        borderWidth = width
        invalidate()
    }

    /** 圆角，内容和背景都按圆角裁剪 */
    fun setRadius(radius: Int) {
        this.radius = radius
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, this@JGJUITextView.radius.toFloat())
            }
        }
        clipToOutline = radius > 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (borderColor == 0 || borderWidth <= 0) return
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth.toFloat()
        val half = borderWidth / 2f
        borderRect.set(scrollX + half, scrollY + half, scrollX + width - half, scrollY + height - half)
        canvas.drawRoundRect(borderRect, radius.toFloat(), radius.toFloat(), borderPaint)
    }

    fun setChangeAlphaWhenPress(change: Boolean) {
        alphaChanger.changeAlphaWhenPress = change
        alphaChanger.refresh()
    }

    fun setChangeAlphaWhenDisable(change: Boolean) {
        alphaChanger.changeAlphaWhenDisable = change
        alphaChanger.refresh()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        alphaChanger?.refresh()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alphaChanger?.refresh()
    }
}
