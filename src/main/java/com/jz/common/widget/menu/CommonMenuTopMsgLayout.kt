/*
 * Builds a popup menu of text rows, each with an optional start icon, inside a white rounded card.
 * showHomeMsgListTopMenu creates the popup, adds one row for each bean, and returns it without
 * showing it, so the caller chooses where it appears. Clicking a row closes the popup and then
 * passes that row's bean to onItemClick.
 */
package com.jz.common.widget.menu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jz.basic.popup.TaggedPopup
import com.jz.common.bean.CommonTopMenuBean

/**
 * 顶部“更多”菜单：每项一行（图标 + 文字），点击后关闭并回调该项。由调用方决定显示位置。
 */
class CommonMenuTopMsgPopup(context: Context) : PopupWindow(context), TaggedPopup {

    /**
     * Lets code holding it as a TaggedPopup close it the same way as other popups.
     */
    override fun dismissPopup() {
        dismiss()
    }
}

fun showHomeMsgListTopMenu(
    context: Context,
    list: List<CommonTopMenuBean>,
    onItemClick: (CommonTopMenuBean?) -> Unit
): CommonMenuTopMsgPopup {
    val popup = CommonMenuTopMsgPopup(context)
    // Density converts dp sizes to pixels: at density 3, a 48dp row is 144 pixels tall.
    val density = context.resources.displayMetrics.density
    val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = 8 * density
        }
        elevation = 4 * density
    }
    list.forEach { bean ->
        content.addView(TextView(context).apply {
            text = bean.title
            setTextColor(Color.parseColor("#333333"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            gravity = Gravity.CENTER_VERTICAL
            minWidth = (140 * density).toInt()
            setPadding((16 * density).toInt(), 0, (24 * density).toInt(), 0)
            compoundDrawablePadding = (8 * density).toInt()
            // A null icon leaves the row as text only.
            bean.icon?.let { icon ->
                setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, icon), null, null, null)
            }
            setOnClickListener {
                // The popup closes before the callback runs, so a handler that opens another
                // screen or popup starts with this one already gone.
                popup.dismiss()
                onItemClick(bean)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * density).toInt()))
    }
    popup.contentView = content
    popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
    popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
    // Focusable so the popup takes input focus, and outside touches are passed to it.
    popup.isFocusable = true
    popup.isOutsideTouchable = true
    // No window background is set, so the card's rounded background is the only one drawn.
    popup.setBackgroundDrawable(null)
    return popup
}
