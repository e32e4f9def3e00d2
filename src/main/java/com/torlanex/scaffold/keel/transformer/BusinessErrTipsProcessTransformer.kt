/*
 * Checks each RespRoot passing through a stream. A successful response is emitted unchanged. A
 * failed one shows an error toast through the TipsProcessor, then ends the stream with a
 * BusinessException that carries the response code and msg. The tip is skipped only when both the
 * server msg and defaultMsg are empty.
 */
package com.torlanex.scaffold.keel.transformer

import android.text.TextUtils
import com.jz.basic.keel.bean.TipsPacked
import com.jz.basic.keel.error.BusinessException
import com.jz.basic.keel.processor.TipsProcessor
import com.torlanex.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * 返回业务失败时提示服务端的msg，并以[BusinessException]结束
 * @param defaultMsg msg为空时的提示
 */
class BusinessErrTipsProcessTransformer<T : RespRoot<*>> @JvmOverloads constructor(
    private val processor: TipsProcessor,
    private val defaultMsg: String? = null
) : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.map { root ->
            if (!root.success()) {
                // The server msg wins; defaultMsg is used only when msg is null or empty, e.g. msg
                // "" with defaultMsg "Failed" shows "Failed".
                val msg = if (TextUtils.isEmpty(root.msg)) defaultMsg else root.msg
                if (!TextUtils.isEmpty(msg)) {
                    processor.showTips(TipsPacked(TipsPacked.SHOW_TYPE_TOAST, TipsPacked.TIPS_TYPE_ERROR, msg))
                }
                // Thrown inside map, so RxJava turns it into onError; the exception carries
                // root.msg, not defaultMsg.
                throw BusinessException(root.code, root.msg)
            }
            root
        }
    }
}
