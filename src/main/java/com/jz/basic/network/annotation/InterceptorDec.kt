package com.jz.basic.network.annotation

import okhttp3.Interceptor
import kotlin.reflect.KClass

/**
 * 声明Retrofit接口请求时依次经过的拦截器
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class InterceptorDec(vararg val value: KClass<out Interceptor>)
