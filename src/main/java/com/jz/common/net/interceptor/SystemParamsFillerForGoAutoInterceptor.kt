/*
 * Adds the signed header set to any request whose path has a "service" segment, using that segment
 * and the one after it as the signing anchor.
 */
package com.jz.common.net.interceptor

import com.jz.basic.network.interceptor.ReqModifyInterceptor
import com.jz.common.net.SystemParamsManager
import okhttp3.Request

class SystemParamsFillerForGoAutoInterceptor: ReqModifyInterceptor() {

    override fun modifyRequest(request: Request): Request {
        val builder = request.newBuilder()
        val url = request.url

        // 获取参数对应的服务和路径
        val startIndex = url.encodedPathSegments.indexOf(START_SEGMENT)
        val errorNoSegment = Exception("Url : $url 中路径: ${url.encodedPath} 没有包含起始段 [$START_SEGMENT], 请检查接口配置")
        if (startIndex == -1) throw errorNoSegment
        val extractServicePathList = url.encodedPathSegments.let {
            val targetIndex = startIndex + 2 // java subList方法右边索引不包含
            // For /api/service/user/list this gives subList(1, 3) and the anchor /service/user;
            // /api/service/user has no segment after the anchor and is rejected.
            if (targetIndex >= it.size) null else it.subList(startIndex, targetIndex)
        }
        val errorNoPayload = Exception("Url : $url 中路径: ${url.encodedPath} 没有包含载荷段, 请检查接口配置")
        val extractServiceAnchor = extractServicePathList?.joinToString(prefix = "/", separator = "/") ?: throw errorNoPayload
        val paramsMap = SystemParamsManager.createSystemParamsForHeader(extractServiceAnchor, request)
        paramsMap.forEach { (key, value) ->
            builder.addHeader(key, value)
        }
        return builder.build()
    }

    companion object {
        const val START_SEGMENT = "service"
    }
}
