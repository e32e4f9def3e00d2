/*
 * Builds a horizontal search bar in code: a rounded EditText that takes the remaining width and a
 * cancel label on its right. Callers read the trimmed query through mSearchKeyWork and attach
 * TextWatchers through the add and remove methods, which go straight to the EditText. Tapping the
 * cancel label only clears the text, while cancelEditText also drops focus and hides the keyboard.
 */
package com.torlanex.scaffold.edittext

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanex.scaffold.dp

/**
 * 搜索框：输入框和右侧的“取消”
 */
class ScaffoldSearchEditTextContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val editText: EditText = EditText(context).apply {
        hint = "搜索"
        setSingleLine()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FFF5F5F5"))
            cornerRadius = 16.dp.toFloat()
        }
        setPadding(12.dp, 0, 12.dp, 0)
    }

    val cancelView: TextView = TextView(context).apply {
        text = "取消"
        gravity = Gravity.CENTER
        setPadding(12.dp, 0, 0, 0)
        // Setting empty text fires the attached TextWatchers, so listeners see the query cleared.
        setOnClickListener { editText.setText("") }
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        // Width 0 with weight 1 lets the field fill whatever space the cancel label leaves.
        addView(editText, LayoutParams(0, 32.dp, 1f))
        addView(cancelView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    /** 当前输入的搜索词（去掉首尾空格） */
    val mSearchKeyWork: String
        get() = editText.text.toString().trim()

    fun setOnTextChangedListener(watcher: TextWatcher) {
        // Adds rather than replaces: each call registers another watcher, and removing one needs
        // the same instance.
        editText.addTextChangedListener(watcher)
    }

    fun removeOnTextChangedListener(watcher: TextWatcher) {
        editText.removeTextChangedListener(watcher)
    }

    /** 取消搜索：清空输入，收起焦点和键盘 */
    fun cancelEditText() {
        editText.setText("")
        editText.clearFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager)
            ?.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    fun setSearchCancelViewVisible(visible: Boolean) {
        cancelView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
