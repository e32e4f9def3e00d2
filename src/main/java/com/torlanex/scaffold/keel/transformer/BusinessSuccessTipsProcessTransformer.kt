/*
 * Shows a success toast for each successful RespRoot and passes every response on unchanged.
 * Failed responses pass through without a tip.
 */
package com.torlanex.scaffold.keel.transformer

import android.text.TextUtils
import com.jz.basic.keel.bean.TipsPacked
import com.jz.basic.keel.processor.TipsProcessor
import com.torlanex.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * 返回业务成功时提示
 * @param successMsg 成功提示
 * @param useSuccessMsg 为true时总是提示[successMsg]，否则提示服务端的msg，为空时才用[successMsg]
 */
class BusinessSuccessTipsProcessTransformer<T : RespRoot<*>> @JvmOverloads constructor(
    private val processor: TipsProcessor,
    private val successMsg: String? = null,
    private val useSuccessMsg: Boolean = false
) : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        // doOnNext only adds the tip as a side effect; it never changes or drops items.
        return upstream.doOnNext { root ->
            if (root.success()) {
                // With useSuccessMsg false, a server msg of "Saved" shows "Saved", and an empty
                // server msg falls back to successMsg. With it true, successMsg is shown even over
                // "Saved". An empty result shows nothing.
                val msg = if (useSuccessMsg || TextUtils.isEmpty(root.msg)) successMsg else root.msg
                if (!TextUtils.isEmpty(msg)) {
                    processor.showTips(TipsPacked(TipsPacked.SHOW_TYPE_TOAST, TipsPacked.TIPS_TYPE_SUCCESS, msg))
                }
            }
        }
    }
}
