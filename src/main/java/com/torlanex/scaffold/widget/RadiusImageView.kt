/*
 * An image view that, when contentRadius is above zero, clips its drawing to a rounded rectangle
 * covering the view's full bounds.
 */
package com.torlanex.scaffold.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆角图片，圆角为[contentRadius]（像素）
 */
open class RadiusImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var contentRadius: Float = 0f
        set(value) {
            field = value
            // Redraws so that a new radius shows at once.
            invalidate()
        }

    /**
     * Reused on every draw so that onDraw allocates nothing.
     */
    private val clipPath = Path()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        if (contentRadius > 0f) {
            clipPath.reset()
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            clipPath.addRoundRect(rect, contentRadius, contentRadius, Path.Direction.CW)
            // The clip is set before super.onDraw so the image is drawn inside the rounded shape;
            // the rectangle ignores padding.
            canvas.clipPath(clipPath)
        }
        super.onDraw(canvas)
    }
}
