/*
 * A multiline AppCompatEditText that keeps vertical drags for itself when its text overflows.
 */
package com.torlanex.scaffold.edittext

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * 多行输入框：内容能滚动时，触摸滚动由自己处理而不交给外层滚动容器
 */
class ScrollEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While the text can scroll in either direction, the parent is asked not to intercept for
        // the gesture, and UP or CANCEL releases it. When the text fits, the parent scrolls as
        // usual.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            parent?.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL)
        }
        return super.onTouchEvent(event)
    }
}
