/*
 * Turns a stream of RespRoot into a stream of their data. A failed response becomes a
 * BusinessException error. A successful one emits its data, or nothing when the data is null.
 */
package com.torlanex.scaffold.keel.transformer

import com.jz.basic.keel.error.BusinessException
import com.torlanex.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * 取出业务成功返回的data；业务失败以[BusinessException]结束。
 * RxJava不能发出null，所以data为空时不发出值直接完成
 */
class BusinessParamUnpackTransformer<T : Any> : ObservableTransformer<RespRoot<T>, T> {

    override fun apply(upstream: Observable<RespRoot<T>>): ObservableSource<T> {
        // flatMap lets each response become one item, no item or an error, which map could not do
        // for null data.
        return upstream.flatMap { root ->
            if (!root.success()) {
                Observable.error(BusinessException(root.code, root.msg))
            } else {
                val data: T? = root.data
                if (data == null) Observable.empty() else Observable.just(data)
            }
        }
    }
}
