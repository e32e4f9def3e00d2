package com.jz.basic.network.annotation

/**
 * 声明Retrofit接口的BaseUrl，[com.jz.basic.network.ApiManager]按此创建服务
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrlDec(val value: String)
