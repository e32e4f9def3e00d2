/*
 * Clips an image view to a rounded rectangle through its outline, and changing cornerRadius
 * invalidates the outline so it is rebuilt.
 */
package com.jz.common.widget.roundImage

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆角图片，默认圆角 4dp
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Stored in pixels: 4dp at density 2 is 8.
     */
    var cornerRadius: Float = 4 * resources.displayMetrics.density
        set(value) {
            field = value
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Uses the current size and radius each time the outline is rebuilt.
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        // Without this, the outline would shape only the shadow and not the drawn image.
        clipToOutline = true
    }
}
