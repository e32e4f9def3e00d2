/*
 * Binds a screen to a TipsLiveDataPublisher. Each tip with a non-empty msg becomes a short toast.
 * The loading count drives one lazily created LoadingDialog, shown while the count is above zero
 * and dismissed otherwise. Observers are tied to lifecycleOwner, and onDestroy must be called to
 * dismiss the dialog and drop it.
 */
package com.torlanex.scaffold.keel.ui

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.jz.basic.keel.bean.TipsPacked
import com.jz.basic.keel.publisher.TipsLiveDataPublisher
import com.torlanex.scaffold.popup.dialog.LoadingDialog
import com.torlanex.scaffold.popup.toast.WeakToast

/**
 * 界面订阅ViewModel发布的提示和加载计数：计数大于0时显示加载框，提示以toast展示
 */
class BasicUiHelper(private val context: Context, private val lifecycleOwner: LifecycleOwner) {

    /**
     * Created on the first positive count and reused after that; cleared only by onDestroy.
     */
    private var loadingDialog: LoadingDialog? = null

    fun subscribeBasicData(publisher: TipsLiveDataPublisher) {
        publisher.getTipsLiveData().observe(lifecycleOwner) { tips ->
            if (tips != null && !TextUtils.isEmpty(tips.msg)) {
                // Same type mapping as UnaidedTipsProcessor, so tips look alike with or without a
                // ViewModel.
                val type = when (tips.tipsType) {
                    TipsPacked.TIPS_TYPE_SUCCESS -> 1
                    TipsPacked.TIPS_TYPE_ERROR -> -2
                    else -> null
                }
                WeakToast.instance().showShortToast(context, tips.msg, type)
            }
        }
        // A null or zero count hides the dialog. Counts of 1 then 2 keep a single dialog, and only
        // the return to 0 dismisses it.
        publisher.getLoadingCountLiveData().observe(lifecycleOwner) { count ->
            if (count != null && count > 0) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    private fun showLoading() {
        // Reuses the one dialog and skips show when it is already showing, so repeated positive
        // counts never stack dialogs.
        val dialog = loadingDialog ?: LoadingDialog(context).also { loadingDialog = it }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Dismisses first, then clears the reference, so a later positive count would create a new
     * dialog.
     */
    fun onDestroy() {
        hideLoading()
        loadingDialog = null
    }
}
