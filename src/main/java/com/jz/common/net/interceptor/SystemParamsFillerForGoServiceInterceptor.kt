/*
 * Adds the signed header set to requests by matching the encoded path against a fixed list of
 * service prefixes. The chosen prefix goes to createSystemParamsForHeader as the signing anchor.
 * Matching is by substring, not by whole segment.
 */
package com.jz.common.net.interceptor

import com.jz.basic.network.interceptor.ReqModifyInterceptor
import com.jz.common.net.SystemParamsManager
import okhttp3.Request

class SystemParamsFillerForGoServiceInterceptor: ReqModifyInterceptor() {
    override fun modifyRequest(request: Request): Request {
        val builder = request.newBuilder()
        val rawPath = request.url.encodedPath
        val matchService = arrayListOf<String>()
        // 获取参数对应的服务和路径
        SERVICE_ARRAY.forEach { service ->
            if (rawPath.indexOf(service) != -1) {
                matchService.add(service)
            }
        }

        // With no match it falls back to /service, so the signature covers the path after the
        // first /service, or the whole path if that is absent.
        val serviceStr = if (matchService.isEmpty()) {
            SERVICE_BASE
        } else {
            var matchService_ = matchService[0]
            if (matchService.size > 1) {
                var minDistance = -1
                matchService.forEach {
                    val index = rawPath.indexOf(it)
                    // Keeps the match that appears earliest in the path; because the comparison is
                    // strict, a tie keeps the entry listed first in SERVICE_ARRAY. Example:
                    // /service/office/service/user matches both, and /service/office at index 0
                    // wins.
                    if (minDistance == -1 || index < minDistance) {
                        minDistance = index
                        matchService_ = it
                    }
                }
            }
            matchService_
        }

        val paramsMap = SystemParamsManager.createSystemParamsForHeader(serviceStr, request)
        paramsMap.forEach { (key, value) ->
            builder.addHeader(key, value)
        }
        return builder.build()
    }

    companion object {
        private const val SERVICE_BASE = "/service"
        const val SERVICE_OFFICE = "/service/office"
        const val SERVICE_USER = "/service/user"
        const val SERVICE_STORAGE = "/service/storage"
        const val SERVICE_APPROVAL = "/service/approval"
        const val SERVICE_HRM = "/service/hrm"
        const val SERVICE_LABOR = "/service/labor"
        const val SERVICE_PARTNER = "/service/partner"
        const val SERVICE_JUDGE = "/service/judge"
        const val SERVICE_API = "/service/api"
        const val SERVICE_FINANCE = "/service/finance"

        /**
         * The order here matters only for ties on position, since the loop above picks by earliest
         * index.
         */
        private val SERVICE_ARRAY = arrayListOf(
            SERVICE_OFFICE,
            SERVICE_USER,
            SERVICE_LABOR,
            SERVICE_APPROVAL,
            SERVICE_PARTNER,
            SERVICE_JUDGE,
            SERVICE_STORAGE,
            SERVICE_FINANCE,
            SERVICE_HRM,
            SERVICE_API
        )
    }
}
