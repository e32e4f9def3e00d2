package com.torlanex.scaffold.keel.consumer

import android.text.TextUtils
import com.jz.basic.keel.bean.TipsPacked
import com.jz.basic.keel.error.BusinessException
import com.jz.basic.keel.processor.TipsProcessor
import com.torlanex.scaffold.keel.processor.SystemErrorTips
import io.reactivex.functions.Consumer

/**
 * 请求出错时的处理：提示错误
 * @param defaultMsg 默认提示
 * @param useDefaultMsg 为true时总是提示[defaultMsg]，否则提示错误对应的文字，没有时才用[defaultMsg]
 */
open class SystemErrorConsumer @JvmOverloads constructor(
    protected val processor: TipsProcessor,
    private val defaultMsg: String? = null,
    private val useDefaultMsg: Boolean = false
) : Consumer<Throwable> {

    /** 为true时只提示网络等系统异常 */
    private var onlySystemError = false

    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
        val errorMsg = if (onlySystemError) {
            SystemErrorTips.systemErrorMsg(throwable) ?: return
        } else {
            SystemErrorTips.errorMsg(throwable)
        }
        val msg = if (useDefaultMsg || TextUtils.isEmpty(errorMsg)) defaultMsg else errorMsg
        if (!TextUtils.isEmpty(msg)) {
            processor.showTips(TipsPacked(TipsPacked.SHOW_TYPE_TOAST, TipsPacked.TIPS_TYPE_ERROR, msg))
        }
    }

    companion object {
        /** 只提示网络等系统异常，业务错误等不提示 */
        @JvmStatic
        fun justNetError(processor: TipsProcessor): SystemErrorConsumer =
            SystemErrorConsumer(processor).apply { onlySystemError = true }
    }
}
