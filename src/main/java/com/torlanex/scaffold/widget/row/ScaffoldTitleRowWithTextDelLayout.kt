/*
 * Adds a hidden delete icon to the form row of the base class, placed just before its end arrow;
 * callers show the icon and receive its clicks through the two setters.
 */
package com.torlanex.scaffold.widget.row

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.torlanex.scaffold.dp

/**
 * 表单行，可显示删除图标，点击删除图标回调[setDelClickListener]
 */
open class ScaffoldTitleRowWithTextDelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScaffoldTitleRowWithTextLayout(context, attrs, defStyleAttr) {

    private val delIconView: ImageView = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        visibility = View.GONE
    }

    init {
        // Inserting at the arrow's current index puts the icon between the content text and the
        // arrow.
        addView(delIconView, indexOfChild(endIconView), LayoutParams(20.dp, 20.dp))
    }

    fun setShowDelIcon(show: Boolean) {
        delIconView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setDelClickListener(listener: (View) -> Unit) {
        // Each call replaces the previous listener; the clicked icon is passed to it.
        delIconView.setOnClickListener { listener(it) }
    }
}
