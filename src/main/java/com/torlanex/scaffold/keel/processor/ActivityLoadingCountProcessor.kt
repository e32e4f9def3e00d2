/*
 * Counts loading requests on the main thread and shows one LoadingDialog while the count is above
 * zero. A lifecycle observer marks the screen destroyed and dismisses the dialog; after that,
 * counting continues but no dialog is shown.
 */
package com.torlanex.scaffold.keel.processor

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jz.basic.keel.processor.LoadingCountProcessor
import com.torlanex.scaffold.popup.dialog.LoadingDialog

/**
 * 不依赖ViewModel的加载框：计数大于0时在界面上显示[LoadingDialog]，界面销毁时关闭
 */
class ActivityLoadingCountProcessor(
    private val context: Context,
    lifecycleOwner: LifecycleOwner
) : LoadingCountProcessor {

    private val handler = Handler(Looper.getMainLooper())
    private var count = 0
    private var dialog: LoadingDialog? = null
    private var destroyed = false

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyed = true
                dialog?.dismiss()
                dialog = null
            }
        })
    }

    override fun increaseLoadingCount() {
        runOnMain {
            count++
            if (count == 1 && !destroyed) {
                // Only the step from 0 to 1 shows the dialog, reusing one kept from earlier.
                // Example: two requests raise the count to 2, and the dialog is dismissed only
                // after both decrease.
                dialog = (dialog ?: LoadingDialog(context)).also { it.show() }
            }
        }
    }

    override fun decreaseLoadingCount() {
        runOnMain {
            // The floor at 0 keeps an extra decrease from making later increases miss the step
            // from 0 to 1.
            if (count > 0) {
                count--
            }
            if (count == 0) {
                dialog?.dismiss()
            }
        }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }
}
