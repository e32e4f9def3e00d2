/*
 * Hides the hint while text set through setText is non-empty and brings it back once setText
 * receives empty text. The cleared hint is kept in smartHint and is restored only if no other hint
 * has been set in the meantime.
 */
package com.torlanex.scaffold.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText

/**
 * description: 智能hint输入框。
 */
class SmartHintEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var smartHint: CharSequence? = null

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        if (text.isNullOrEmpty() && (hint.isNullOrEmpty() && !smartHint.isNullOrEmpty())) {
            hint = smartHint
            return
        }

        // For example, setText("abc") with hint "Search" stores "Search" and clears the hint, and
        // a later setText("") restores it.
        if (!text.isNullOrEmpty() && !hint.isNullOrEmpty()) {
            smartHint = hint
            hint = null
        }

    }

}
