/*
 * Builds a form row in code: a title, right-aligned content text that fills the remaining width,
 * and an arrow icon at the end. The plain title and a required flag are stored apart and combined
 * by refreshTitle whenever either changes, so setTitle and setRequired can be called in any order.
 * During construction the layout's android:text becomes the title and android:hint the content
 * hint. titleView and endIconView are protected so subclasses can reach them and place their own
 * views beside them.
 */
package com.torlanex.scaffold.widget.row

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanex.scaffold.dp
import com.torlanex.scaffold.layoutTextAndHint

/**
 * 表单行：左侧标题（必填时带红色*），右侧内容文字，末尾箭头图标
 */
open class ScaffoldTitleRowWithTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kept apart from titleView.text so the asterisk can be added or removed without losing the
     * plain title.
     */
    private var title: CharSequence? = null
    private var required = false

    protected val titleView: TextView = TextView(context).apply {
        setTextColor(Color.parseColor("#FF333333"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }

    private val contentView: TextView = TextView(context).apply {
        setTextColor(Color.parseColor("#FF333333"))
        setHintTextColor(Color.parseColor("#FF999999"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
    }

    protected val endIconView: ImageView = ImageView(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_arrow_drop_right_black_24dp)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = 52.dp
        setPadding(16.dp, 0, 16.dp, 0)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Zero width with weight 1 lets the content take what the title and the 16dp icon leave,
        // with 12dp kept after the title.
        addView(contentView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = 12.dp })
        addView(endIconView, LayoutParams(16.dp, 16.dp))
        // android:text of the layout is the title, android:hint the content's hint
        context.layoutTextAndHint(attrs).let { (title, hint) ->
            title?.let { setTitle(it) }
            contentView.hint = hint
        }
    }

    fun getContentView(): TextView = contentView

    /** 右侧内容文字 */
    fun setContentTxt(text: CharSequence?) {
        contentView.text = text
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
        refreshTitle()
    }

    fun setRequired(required: Boolean) {
        this.required = required
        refreshTitle()
    }

    fun setShowEndIcon(show: Boolean) {
        endIconView.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun refreshTitle() {
        titleView.text = if (required) {
            // E.g. title "Name" with required true shows "Name*", the span colouring only the last
            // character, the asterisk; a null title shows just "*".
            SpannableStringBuilder(title ?: "").append("*").apply {
                setSpan(ForegroundColorSpan(Color.parseColor("#FFEB4E4E")), length - 1, length, 0)
            }
        } else {
            // Without the flag the stored title is shown as is, including null.
            title
        }
    }
}
