/*
 * Builds the shared request parameters and header values for network calls, each stamped with a
 * server-adjusted Unix time in seconds and a signature. createSystemParamsForHeader reads tokens
 * from the ITokenProvider found through ARouter and adds client and app fields. It leaves signing
 * to calculateSignForGo, which hashes the method, the trimmed path and the timestamp with
 * HMAC-SHA1. serverDiffrValue is the only mutable state, and any write to it shifts every later
 * timestamp.
 */
package com.jz.common.net

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.jz.basic.tools.EncryptUtils
import com.jz.common.global.AppGlobal
import com.jz.common.i.ITokenProvider
import com.jz.common.manager.AppConfigManager
import com.jz.common.utils.MD5Utils
import okhttp3.Request

object SystemParamsManager {

    // 服务器与本地时间差
    @Volatile
    @JvmField
    var serverDiffrValue: Long = 0L

    // 公共的参数
    private val paramsCommon: Map<String, String> by lazy {
        val paramsMap = HashMap<String, String>()
        paramsMap["os"] = "A"
        paramsMap["system_os"] = "A"
        paramsMap["client_type"] = "manage"
        paramsMap["ver"] = AppConfigManager.getVersionName(AppGlobal.instance.getApplication()) ?: ""
        paramsMap["channel"] = AppConfigManager.getChannel(AppGlobal.instance.getApplication()) ?: ""
        paramsMap["package_name"] = AppGlobal.instance.getApplication().packageName
        paramsMap["for_server"] = 2.toString()
        return@lazy paramsMap
    }


    fun createCommonSystemParamsWithRequest(request: Request): Map<String, String> {
        val paramsMap = HashMap<String, String>()
        // Copied into a fresh map on each call, so the per-request timestamp and sign never end up
        // in the shared lazy map.
        paramsMap.putAll(paramsCommon)
        // 开始计算签名
        val timeStamp = serverDiffrValue + System.currentTimeMillis() / 1000
        paramsMap["timestamp"] = "$timeStamp"
        // The sign is SHA-1 of the fixed secret followed by the decimal timestamp, so it changes
        // every second.
        val sha1 = MD5Utils.getSHA1("YOUR_NET_SECRET" + timeStamp)
        paramsMap["sign"] = sha1
        return paramsMap
    }

    // 创建header
    @JvmStatic
    fun createSystemParamsForHeader(service: String, request: Request):Map<String, String>{
        val paramsMap = HashMap<String, String>()
        val timestamp = serverDiffrValue + System.currentTimeMillis() / 1000
        // 头部填满
        paramsMap["Authorization"] = ARouter.getInstance().navigation(ITokenProvider::class.java).readToken() ?: ""
        // Prefers readTokenOfGoLang and falls back to readTokenOfGoLangForUser only when the first
        // is null or empty; a null from either becomes an empty string.
        paramsMap["token"] = if (!TextUtils.isEmpty(ARouter.getInstance().navigation(ITokenProvider::class.java).readTokenOfGoLang())) ARouter.getInstance().navigation(ITokenProvider::class.java).readTokenOfGoLang() ?: "" else ARouter.getInstance().navigation(ITokenProvider::class.java).readTokenOfGoLangForUser() ?: ""
        paramsMap["os"] = "A"
        paramsMap["system_os"] = "A"
        paramsMap["client-type"] = "manage"
        paramsMap["ver"] = AppConfigManager.getVersionName(AppGlobal.instance.getApplication()) ?: ""
        paramsMap["channel"] = AppConfigManager.getChannel(AppGlobal.instance.getApplication()) ?: ""
        paramsMap["for-server"] = 2.toString()
        paramsMap["timestamp"] = timestamp.toString()
        paramsMap["package-name"] = AppGlobal.instance.getApplication().packageName
        paramsMap["sign"] = calculateSignForGo(service, request, timestamp)
        return paramsMap
    }

    // 计算出go请求中的签名数据
    @JvmStatic
    fun calculateSignForGo(anchor: String, request: Request, timestamp: Long): String{
        // 计算签名, 签名中需要截取到start_anchor, 如果没有找到start_anchor, 那么就直接计算全路径
        val method = request.method
        val rawPath = request.url.encodedPath
        var startIndex = rawPath.indexOf(anchor)
        // Example: path /service/user/list with anchor /service/user gives a start of 13 and signs
        // /list; an anchor that is not found gives 0 and signs the whole path.
        startIndex = if (startIndex < 0) 0 else startIndex + anchor.length
        val sizeOfHttp = rawPath.length
        val filterPath = if (startIndex <= sizeOfHttp) rawPath.substring(startIndex) else rawPath
        return EncryptUtils.byteToHex(EncryptUtils.hmacSha1StringByStringKey(method + filterPath + timestamp, "YOUR_SIGN_KEY"))
    }
}
