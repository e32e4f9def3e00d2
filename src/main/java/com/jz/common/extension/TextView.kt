/*
 * Makes a TextView's text look bold by filling and stroking its glyphs at the given width, then
 * redrawing.
 */
package com.jz.common.extension

import android.graphics.Paint
import android.widget.TextView

/**
 * 伪粗体：以 strokeWidth 描边文字
 */
fun TextView.setLayerPaint(strokeWidth: Float) {
    paint.style = Paint.Style.FILL_AND_STROKE
    paint.strokeWidth = strokeWidth
    invalidate()
}
