/*
 * The same row with a delete icon, except the content text may wrap over several lines because
 * single-line mode is turned off after the parent constructors finish.
 */
package com.torlanex.scaffold.widget.row

import android.content.Context
import android.util.AttributeSet

/**
 * 内容可换行的表单行，可显示删除图标
 */
class ScaffoldTitleRowWithTextLineBreakDelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScaffoldTitleRowWithTextDelLayout(context, attrs, defStyleAttr) {

    init {
        getContentView().isSingleLine = false
    }
}
