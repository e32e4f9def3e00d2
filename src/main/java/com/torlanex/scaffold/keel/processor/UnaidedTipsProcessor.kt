/*
 * Shows tips as short toasts without any ViewModel. showTips skips empty messages and maps the
 * tips type to a toast type (1, -2 or null). It then runs the toast on the main thread, posting it
 * there when called from another thread. The companion builds an error toast TipsPacked from a
 * throwable using SystemErrorTips.errorMsg.
 */
package com.torlanex.scaffold.keel.processor

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.jz.basic.keel.bean.TipsPacked
import com.jz.basic.keel.processor.TipsProcessor
import com.torlanex.scaffold.popup.toast.WeakToast

/**
 * 不依赖ViewModel的提示处理：直接在主线程弹出提示
 */
class UnaidedTipsProcessor(context: Context) : TipsProcessor {

    /**
     * Keeps the application context when there is one, so the processor does not hold on to an
     * Activity; otherwise it keeps the given context.
     */
    private val context: Context = context.applicationContext ?: context

    override fun showTips(tipsPacked: TipsPacked) {
        if (TextUtils.isEmpty(tipsPacked.msg)) {
            return
        }
        val type = when (tipsPacked.tipsType) {
            TipsPacked.TIPS_TYPE_SUCCESS -> 1
            TipsPacked.TIPS_TYPE_ERROR -> -2
            else -> null
        }
        val show = Runnable { WeakToast.instance().showShortToast(context, tipsPacked.msg, type) }
        // On the main thread the toast is shown at once; from any other thread a Handler on the
        // main looper posts it to run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run()
        } else {
            Handler(Looper.getMainLooper()).post(show)
        }
    }

    companion object {
        /** 异常的提示 */
        @JvmStatic
        fun msgTipsPacked(throwable: Throwable): TipsPacked =
            TipsPacked(TipsPacked.SHOW_TYPE_TOAST, TipsPacked.TIPS_TYPE_ERROR, SystemErrorTips.errorMsg(throwable))
    }
}
