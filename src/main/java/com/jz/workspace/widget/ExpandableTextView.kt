/*
 * Text view that shows at most three lines and switches to unlimited lines on each click. List
 * adapters call updateForRecyclerView when binding, which resets a reused view to collapsed with
 * the new text.
 */
package com.jz.workspace.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 可展开的文字：收起时最多显示[COLLAPSED_LINES]行，点击在展开/收起间切换
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var expanded = false
        private set

    init {
        setOnClickListener {
            expanded = !expanded
            maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
        }
    }

    /**
     * 列表中复用时调用：换上新内容并回到收起状态。futureTextViewWidth是在列表里排版时的宽度，
     * 行宽未测量时按它计算
     */
    fun updateForRecyclerView(content: CharSequence?, futureTextViewWidth: Int) {
        // A view that has not been laid out yet has width 0, so the expected width is set as the
        // max width for the text to lay out against.
        if (width == 0 && futureTextViewWidth > 0) {
            maxWidth = futureTextViewWidth
        }
        // Resetting here means a recycled view never keeps the previous item's expanded state.
        expanded = false
        maxLines = COLLAPSED_LINES
        text = content ?: ""
    }

    companion object {
        const val COLLAPSED_LINES = 3
    }
}
