/*
 * Overlays a vertical gradient on a wheel-style RecyclerView. The canvas state is saved before the
 * items are drawn and restored after them. A rectangle covering the whole list is then painted
 * with a SRC_IN gradient that fades toward the top and bottom and uses the primary color in the
 * middle band.
 */
package com.torlanex.scaffold.decoration

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.scaffold.R

/**
 * recyclerView 选择器 遮罩
 *
 */
class WheelGradientDecorationE() : RecyclerView.ItemDecoration() {
    private val _paint = Paint()

    init {
        _paint.isAntiAlias = true
        _paint.style = Paint.Style.FILL
        // SRC_IN：渐变只着色在已绘制的条目内容上
        _paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        c.save()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // RecyclerView calls onDraw before its children and onDrawOver after them, so this restore
        // balances that save and drops any canvas state the items left behind before the overlay
        // is drawn.
        c.restore()

        // Colors are read and the shader is rebuilt on every draw, so changes to the list height
        // show on the next frame.
        val wheelBgColor = ContextCompat.getColor(parent.context, R.color.scaffold_primary)
        val wheelTopColor = ContextCompat.getColor(parent.context, R.color.scaffold_text_high_dark)
        val wheelTopAlphaColor = ColorUtils.setAlphaComponent(wheelTopColor, 153)
        // Because the stops repeat 0.4 and 0.6, the band edges are hard: in a 500 px tall list
        // alpha goes from 51 to 153 over 0..200 px, the primary color is solid over 200..300 px,
        // and then the fade mirrors back down.
        val wheelTopAlphaColor2 = ColorUtils.setAlphaComponent(wheelTopColor, 51)

        // 上下边缘渐隐，中间 40%~60% 区域使用主题色
        _paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            parent.height.toFloat(),
            intArrayOf(
                wheelTopAlphaColor2, // 顶部边缘，alpha 51
                wheelTopAlphaColor, // alpha 153
                wheelBgColor, // 选中区域开始
                wheelBgColor, // 选中区域结束
                wheelTopAlphaColor, // alpha 153
                wheelTopAlphaColor2 // 底部边缘，alpha 51
            ),
            floatArrayOf(
                0f,
                0.4f,
                0.4f,
                0.6f,
                0.6f,
                1f
            ), Shader.TileMode.CLAMP
        )
        c.drawRect(
            0f,
            0f,
            parent.width.toFloat(),
            parent.height.toFloat(),
            _paint
        )

    }
}
