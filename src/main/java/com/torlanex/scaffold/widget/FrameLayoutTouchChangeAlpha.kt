/*
 * A FrameLayout that halves its alpha while the framework marks it pressed.
 */
package com.torlanex.scaffold.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 按下时变半透明的FrameLayout
 */
open class FrameLayoutTouchChangeAlpha @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // Alpha applies to the whole layout, its children included, and returns to full when the
        // press ends.
        alpha = if (pressed) 0.5f else 1f
    }
}
