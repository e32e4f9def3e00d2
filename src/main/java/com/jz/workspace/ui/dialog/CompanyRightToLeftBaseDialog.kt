/*
 * Base for dialogs pinned to the end edge of the screen at full height and WIDTH_PERCENT of the
 * screen width, on a transparent window background. Subclasses supply the body through
 * getContentView, which onCreate calls once.
 */
package com.jz.workspace.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * 从右侧滑出、占满高度的筛选/选择弹窗；内容由 [getContentView] 提供
 */
abstract class CompanyRightToLeftBaseDialog(context: Context) : Dialog(context) {

    abstract fun getContentView(): View?

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate and setContentView; requesting a window feature after
        // content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // A view still attached to an earlier parent is detached first, since setContentView fails
        // on a view that already has a parent.
        getContentView()?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            setContentView(view)
        }
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.END)
            // For example, a screen 1080 px wide gives 918 px.
            val width = (context.resources.displayMetrics.widthPixels * WIDTH_PERCENT).toInt()
            it.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    companion object {
        /** 宽度占屏幕的比例 */
        const val WIDTH_PERCENT = 0.85f
    }
}
