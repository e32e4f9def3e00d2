/*
 * A white bar holding one full-width rounded button whose text comes from the layout's attributes
 * or from setButtonText. The button is built with the bar and added in init at 44.dp high inside
 * 16.dp and 10.dp padding.
 */
package com.torlanex.scaffold.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.torlanex.scaffold.dp
import com.torlanex.scaffold.layoutTextAndHint

/**
 * 底部一个按钮的栏
 */
class ScaffoldBottomOneButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val buttonView: TextView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FF249AF2"))
            cornerRadius = 5.dp.toFloat()
        }
        // The button takes its pressed and other drawable states from the bar, so a press anywhere
        // on the bar also shows on the button.
        isDuplicateParentStateEnabled = true
    }

    init {
        setBackgroundColor(Color.WHITE)
        setPadding(16.dp, 10.dp, 16.dp, 10.dp)
        // The button is added before its text is set, and setButtonText later overwrites that
        // text.
        addView(buttonView, LayoutParams(LayoutParams.MATCH_PARENT, 44.dp))
        // android:text of the layout is the button's word
        buttonView.text = context.layoutTextAndHint(attrs).first
    }

    fun setButtonText(text: CharSequence?) {
        buttonView.text = text
    }
}
