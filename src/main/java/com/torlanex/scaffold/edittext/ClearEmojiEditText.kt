/*
 * An AppCompatEditText whose filter list, once construction has finished, contains one
 * EmoticonInputFilter. Every later setFilters call keeps the given filters and appends that filter
 * if it is not already there.
 */
package com.torlanex.scaffold.edittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.torlanex.scaffold.inputFilter.EmoticonInputFilter

/**
 * 不能输入表情符号的输入框
 */
class ClearEmojiEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val emoticonFilter = EmoticonInputFilter()

    init {
        filters = filters
    }

    /** 保留表情过滤，再加上给定的过滤器 */
    override fun setFilters(filters: Array<out android.text.InputFilter>?) {
        val list = filters?.toMutableList() ?: mutableListOf()
        // If a superclass constructor calls setFilters, it runs before emoticonFilter is
        // initialized, so the field is null then; the init block reapplies the filters afterward.
        // The identity check stops repeated calls from adding duplicates.
        if (emoticonFilter != null && list.none { it === emoticonFilter }) {
            list.add(emoticonFilter)
        }
        super.setFilters(list.toTypedArray())
    }

    /** fixEdit为true时不可编辑 */
    fun fixEnableEdit(fixEdit: Boolean) {
        isFocusable = !fixEdit
        isFocusableInTouchMode = !fixEdit
        isCursorVisible = !fixEdit
    }
}
