/*
 * An AppCompatTextView with the same press and disable alpha as the JGJUI layouts, plus an
 * optional rounded, bordered background. Each border or radius setter stores its value and
 * rebuilds a GradientDrawable. After that, setBackgroundColor only changes the fill and rebuilds
 * the shape instead of replacing it.
 */
package com.torlanex.scaffold.jgjui.layout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

/**
 * 可在按下、不可用时变半透明的文字
 */
open class JGJUITextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    private val alphaChanger = AlphaChanger(this)

    fun setChangeAlphaWhenPress(change: Boolean) {
        alphaChanger.changeAlphaWhenPress = change
        alphaChanger.refresh()
    }

    fun setChangeAlphaWhenDisable(change: Boolean) {
        alphaChanger.changeAlphaWhenDisable = change
        alphaChanger.refresh()
    }

    private var borderColor = Color.TRANSPARENT
    private var borderWidth = 0
    private var radius = 0
    private var fillColor: Int? = null
    private var shaped = false

    /** 边框颜色；设置边框或圆角后，背景为带边框的圆角矩形，填充原来的背景色 */
    fun setBorderColor(color: Int) {
        borderColor = color
        applyShape()
    }

    fun setBorderWidth(width: Int) {
        borderWidth = width
        applyShape()
    }

    fun setRadius(radius: Int) {
        this.radius = radius
        applyShape()
    }

    override fun setBackgroundColor(color: Int) {
        fillColor = color
        if (shaped) applyShape() else super.setBackgroundColor(color)
    }

    private fun applyShape() {
        // The fill comes from an earlier setBackgroundColor, or else from a plain color
        // background, or else transparent, so any other drawable background is replaced. Example:
        // a white color background and setRadius(8) give a white shape with 8px corners and a
        // 0-width stroke.
        val fill = fillColor ?: (background as? ColorDrawable)?.color ?: Color.TRANSPARENT
        fillColor = fill
        shaped = true
        background = GradientDrawable().apply {
            setColor(fill)
            cornerRadius = radius.toFloat()
            setStroke(borderWidth, borderColor)
        }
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
