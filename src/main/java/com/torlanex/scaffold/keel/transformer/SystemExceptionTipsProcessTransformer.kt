/*
 * Shows an error toast when the stream fails with an error that SystemErrorTips.systemErrorMsg
 * classifies, then lets the error continue downstream unchanged. Errors for which systemErrorMsg
 * returns null produce no tip here, whatever defaultMsg and useDefaultMsg say.
 */
package com.torlanex.scaffold.keel.transformer

import android.text.TextUtils
import com.jz.basic.keel.bean.TipsPacked
import com.jz.basic.keel.processor.TipsProcessor
import com.torlanex.scaffold.keel.processor.SystemErrorTips
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * 请求出现系统异常（网络、服务器、解析）时提示，异常继续传给下游
 * @param defaultMsg 默认提示
 * @param useDefaultMsg 为true时总是提示[defaultMsg]，否则提示异常对应的文字，没有时才用[defaultMsg]
 */
class SystemExceptionTipsProcessTransformer<T> @JvmOverloads constructor(
    private val processor: TipsProcessor,
    private val defaultMsg: String? = null,
    private val useDefaultMsg: Boolean = false
) : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        // The elvis return leaves the handler early for unclassified errors, so neither
        // useDefaultMsg nor defaultMsg applies to them.
        return upstream.doOnError { throwable ->
            val systemMsg = SystemErrorTips.systemErrorMsg(throwable) ?: return@doOnError
            // For a SocketTimeoutException, useDefaultMsg false shows the timeout text and true
            // shows defaultMsg instead. With true and a null defaultMsg, nothing is shown.
            val msg = if (useDefaultMsg || TextUtils.isEmpty(systemMsg)) defaultMsg else systemMsg
            if (!TextUtils.isEmpty(msg)) {
                processor.showTips(TipsPacked(TipsPacked.SHOW_TYPE_TOAST, TipsPacked.TIPS_TYPE_ERROR, msg))
            }
        }
    }

    /**
     * createCom is the plain setup with no defaultMsg, so only the text from SystemErrorTips is
     * shown.
     */
    companion object {
        /** 常用的：提示异常对应的文字 */
        @JvmStatic
        fun <T> createCom(processor: TipsProcessor): SystemExceptionTipsProcessTransformer<T> =
            SystemExceptionTipsProcessTransformer(processor)
    }
}
