/*
 * Hides the soft keyboard for a view's window, and reports the keyboard opening and closing by
 * watching layout passes of an activity's decor view.
 */
package com.jz.basic.tools.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘
 */
object KeyboardUtils {

    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // A null view or a missing input service does nothing.
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 监听软键盘的打开和关闭：listener(是否打开, 键盘高度)
     */
    @JvmStatic
    fun setVisibilityEventListener(activity: Activity?, listener: (isOpen: Boolean, keyboardHeight: Int) -> Unit) {
        val root = activity?.window?.decorView ?: return
        var wasOpen = false
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            // The keyboard height is the part of the root view below the visible frame. More than
            // 15% of the root height counts as open, so on a 2000 px root, 301 px or more does.
            val keyboardHeight = root.rootView.height - visible.bottom
            val isOpen = keyboardHeight > root.rootView.height * 0.15
            // Only changes are reported, and the close event carries height 0; wasOpen belongs to
            // this closure, one per registration.
            if (isOpen != wasOpen) {
                wasOpen = isOpen
                listener(isOpen, if (isOpen) keyboardHeight else 0)
            }
        })
    }
}
