/*
 * A vertical, centered placeholder built in code from a title that defaults to "暂无数据", a
 * description and a button, which are added in that order.
 */
package com.torlanex.scaffold.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanex.scaffold.R

/**
 * 空数据页：标题（tv_top）、说明文字（tv_desc）和一个默认隐藏的按钮（defaultBtn）
 */
open class ScaffoldEmptyDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val topView: TextView = TextView(context).apply {
        // The ids let callers and subclasses look up each part by id, just as in an inflated
        // layout.
        id = R.id.tv_top
        text = "暂无数据"
        setTextColor(Color.parseColor("#FF999999"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    val descView: TextView = TextView(context).apply {
        id = R.id.tv_desc
        setTextColor(Color.parseColor("#FF999999"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }

    val defaultButton: Button = Button(context).apply {
        id = R.id.defaultBtn
        // GONE keeps the button from taking any space until a caller makes it visible.
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(topView)
        addView(descView)
        addView(defaultButton)
    }

    /**
     * Changes only the title text; the description and button are reached through their
     * properties.
     */
    fun setTitleText(text: CharSequence?) {
        topView.text = text
    }
}
