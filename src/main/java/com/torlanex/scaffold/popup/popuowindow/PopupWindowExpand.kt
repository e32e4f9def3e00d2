/*
 * Defines a PopupWindow subclass that serves as its own dismiss listener. setPopParameter sets
 * full width, wrap height, focus, outside-touch dismissal, a transparent background and the
 * scaffold action-sheet animation.
 */
package com.torlanex.scaffold.popup.popuowindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.torlanex.scaffold.R

open class PopupWindowExpand(
    val context: Context
) : PopupWindow(), PopupWindow.OnDismissListener {
    var popView: View? = null
    fun setAlpha(setAlpha: Boolean) {

    }

    fun setPopParameter() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
        isFocusable = true
        animationStyle = R.style.ScaffoldActionSheetAnimation
        val drawable = ColorDrawable(Color.TRANSPARENT)
        // Registering this sends every dismissal to onDismiss, which subclasses can override.
        setOnDismissListener(this)
        setBackgroundDrawable(drawable)
        isOutsideTouchable = true
    }
    override fun onDismiss() {

    }

}
