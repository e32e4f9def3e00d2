/*
 * Shows a popup centred above an anchor by measuring the popup's content unconstrained and
 * shifting a drop-down placement upward.
 */
package com.torlanex.scaffold.widget

import android.view.View
import android.widget.PopupWindow

/**
 * 在anchor上方居中显示popupWindow，本View为其内容的一部分（如气泡的箭头）
 */
fun View.showTop(popupWindow: PopupWindow, anchor: View) {
    val content = popupWindow.contentView ?: rootView
    content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val xOff = (anchor.width - content.measuredWidth) / 2
    // showAsDropDown places the popup below the anchor, so moving up by the anchor's height plus
    // the content height puts it above; e.g. anchor 100 wide, content 60 wide gives xOff 20.
    val yOff = -(anchor.height + content.measuredHeight)
    popupWindow.showAsDropDown(anchor, xOff, yOff)
}
