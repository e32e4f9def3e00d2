/*
 * Shows realText on one line, cut at the end with TextUtils.ellipsize to fit the width inside the
 * padding, and can colour the trailing ellipsis. Setting the text or the colour, and each width
 * change, re-runs showEllipsized, while realText keeps the full string.
 */
package com.jz.basic.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

/**
 * 单行显示的文字，放不下时末尾为“...”；[realText]为完整文字，省略号颜色由[setEllipsisColor]设置
 */
class BasicEllipsizedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var realText: CharSequence? = null
        private set

    @ColorInt
    private var ellipsisColor: Int? = null

    init {
        maxLines = 1
    }

    fun setRealText(text: CharSequence?) {
        realText = text
        showEllipsized()
    }

    fun setEllipsisColor(@ColorInt color: Int?) {
        ellipsisColor = color
        showEllipsized()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only width affects truncation, so a height-only change skips the work.
        if (w != oldw) showEllipsized()
    }

    private fun showEllipsized() {
        val source = realText ?: return
        val available = width - paddingLeft - paddingRight
        // Before the first layout the width is 0, so the full text is shown; onSizeChanged
        // truncates it once a width is known.
        if (available <= 0) {
            text = source
            return
        }
        val ellipsized = TextUtils.ellipsize(source, paint, available.toFloat(), TextUtils.TruncateAt.END)
        val color = ellipsisColor
        // The span is added only when truncation really happened and the result ends with the
        // ellipsis character, which is then the one coloured.
        text = if (color != null && ellipsized.length < source.length && ellipsized.endsWith("…")) {
            SpannableStringBuilder(ellipsized).apply {
                setSpan(ForegroundColorSpan(color), length - 1, length, 0)
            }
        } else {
            ellipsized
        }
    }
}
