/*
 * Raises the loading count through the processor when the stream is subscribed, and lowers it once
 * in doFinally, whether the stream completes, fails or is disposed. A null processor turns both
 * steps into no-ops.
 */
package com.torlanex.scaffold.keel.transformer

import com.jz.basic.keel.processor.LoadingCountProcessor
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * 订阅时加载计数加一，结束（完成、出错或取消）时减一
 */
class LoadingCountProcessTransformer<T>(private val processor: LoadingCountProcessor?) : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream
            .doOnSubscribe { processor?.increaseLoadingCount() }
            .doFinally { processor?.decreaseLoadingCount() }
    }
}
