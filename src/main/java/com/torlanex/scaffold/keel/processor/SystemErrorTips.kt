package com.torlanex.scaffold.keel.processor

import com.google.gson.JsonParseException
import com.jz.basic.keel.error.BusinessException
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 把请求中的异常转换为给用户看的提示文字
 */
object SystemErrorTips {

    /** 网络、服务器、解析等系统异常返回提示，其余（业务错误等）返回null */
    @JvmStatic
    fun systemErrorMsg(throwable: Throwable): String? = when (throwable) {
        is SocketTimeoutException -> "网络连接超时，请稍后重试"
        is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
        is HttpException -> "服务器异常(${throwable.code()})，请稍后重试"
        is JsonParseException -> "数据解析异常"
        is IOException -> "网络异常，请稍后重试"
        else -> null
    }

    /** 任意异常的提示：系统异常用对应提示，业务错误用服务端的msg，其余用异常信息 */
    @JvmStatic
    fun errorMsg(throwable: Throwable): String? = systemErrorMsg(throwable)
        ?: (throwable as? BusinessException)?.msg
        ?: throwable.message
}
