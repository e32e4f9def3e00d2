/*
 * Declares the storage service's base URL and its interceptor set on an interface that has no
 * methods. The annotations are its whole content, so a client built from it has no calls.
 */
package com.jz.workspace.net

import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillerForGoAutoInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor

/**
 * 文件存储服务
 */
@BaseUrlDec("https://hapi.app.example/")
@InterceptorDec(
    SystemParamsFillerForGoAutoInterceptor::class,
    RespSystemErrorInterceptor::class,
    BaseResponseInterceptor::class,
    TimeoutInterceptor::class
)
interface HApiOfOss
