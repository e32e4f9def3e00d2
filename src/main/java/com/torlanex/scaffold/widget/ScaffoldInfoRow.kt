/*
 * Builds a horizontal form row in code: a title, a single-line input that fills the remaining
 * width, and a small clear icon that starts hidden. The layout's android:text and android:hint are
 * read once during construction and fill the title and the input's hint. Callers read and write
 * the input through getContent and setContentText, and show the clear icon and attach its handler
 * themselves. setContentDecimalNumberLength can limit the input to a number with bounded integer
 * and fraction digits.
 */
package com.torlanex.scaffold.widget

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanex.scaffold.dp
import com.torlanex.scaffold.layoutTextAndHint
import com.torlanex.scaffold.inputFilter.DecimalInputFilter
import com.torlanex.scaffold.inputFilter.InputFilterUtils

/**
 * 信息行：左侧标题，右侧内容输入框和清除图标
 */
class ScaffoldInfoRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Public, unlike the other two children, so callers can restyle or retitle the row after
     * construction.
     */
    val titleView: TextView = TextView(context).apply {
        setTextColor(Color.parseColor("#FF333333"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }

    private val contentView: EditText = EditText(context).apply {
        // Removing the default EditText background drops its underline, so only the row's own look
        // shows.
        background = null
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setSingleLine()
    }

    private val cleanView: ImageView = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        visibility = View.GONE
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = 52.dp
        setPadding(16.dp, 0, 16.dp, 0)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Zero width with weight 1 gives the input all space left after the title and the 20dp
        // icon.
        addView(contentView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(cleanView, LayoutParams(20.dp, 20.dp))
        // android:text of the layout is the title, android:hint the content's hint
        context.layoutTextAndHint(attrs).let { (title, hint) ->
            titleView.text = title
            contentView.hint = hint
        }
    }

    /** 行有点击时，点在内容输入框上也交给这一行 */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // With a row listener the input no longer takes focus on touch, so a tap opens no keyboard
        // and is passed on; passing null restores focus on touch and removes the forwarding.
        contentView.isFocusableInTouchMode = l == null
        contentView.setOnClickListener(l?.let { OnClickListener { performClick() } })
    }

    fun getEditText(): EditText = contentView

    fun setContentText(text: CharSequence?) {
        contentView.setText(text)
    }

    /**
     * Yields an empty string, never null, when the editable text is null.
     */
    fun getContent(): String = contentView.text?.toString().orEmpty()

    fun setCleanVisibility(visibility: Int) {
        cleanView.visibility = visibility
    }

    fun setCleanOnClick(listener: OnClickListener?) {
        cleanView.setOnClickListener(listener)
    }

    /**
     * 内容为数字：整数部分最多integerLength位，小数部分最多decimalLength位；signed为true时可输入负数
     */
    fun setContentDecimalNumberLength(integerLength: Int, decimalLength: Int, signed: Boolean) {
        // The decimal flag is added only when fraction digits are allowed, so decimalLength 0
        // gives an integer keypad; the digit limits themselves come from the filter added below,
        // not from the input type.
        var type = InputType.TYPE_CLASS_NUMBER
        if (decimalLength > 0) type = type or InputType.TYPE_NUMBER_FLAG_DECIMAL
        if (signed) type = type or InputType.TYPE_NUMBER_FLAG_SIGNED
        contentView.inputType = type
        InputFilterUtils.addContentFilter(contentView, DecimalInputFilter(integerLength, decimalLength))
    }
}
