package com.torlanex.scaffold.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 状态页（如无匹配数据），文字由[setTitleText]设置
 */
class ScaffoldStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScaffoldEmptyDataView(context, attrs, defStyleAttr)
