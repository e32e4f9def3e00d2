/*
 * Shows a spinner in a dialog that neither the back press nor an outside touch can cancel; only
 * code can dismiss it.
 */
package com.torlanex.scaffold.popup.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar

/**
 * 加载中弹窗：居中的转圈，不可取消
 */
class LoadingDialog(context: Context) : Dialog(context) {

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs at first show; the transparent background leaves only the ProgressBar visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(ProgressBar(context))
    }
}
