/*
 * Every increase needs a matching decrease, or the count never returns to zero.
 */
package com.jz.basic.keel.processor

/**
 * 计数式加载框：每个请求开始时加一，结束时减一，计数大于0时显示加载框
 */
interface LoadingCountProcessor {
    fun increaseLoadingCount()

    fun decreaseLoadingCount()
}
