/*
 * RxJava 2 operators chained onto request Observables: showing a loading counter, turning failed
 * responses into errors, showing errors as toasts and switching threads.
 */
package com.torlanex.scaffold.extension

import com.jz.basic.keel.bean.TipsPacked
import com.jz.basic.keel.error.BusinessException
import com.jz.basic.keel.processor.LoadingCountProcessor
import com.jz.basic.keel.processor.TipsProcessor
import com.torlanex.scaffold.keel.bean.RespRoot
import com.torlanex.scaffold.keel.processor.SystemErrorTips
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** 请求期间显示加载框；show为false时不显示 */
fun <T> Observable<T>.loading(processor: LoadingCountProcessor, show: Boolean = true): Observable<T> =
    if (show) compose(LoadingCountProcessTransformer(processor)) else this

/** 只把系统异常（网络、服务器、解析）作为错误，业务结果照常发出 */
fun <T> Observable<T>.exceptionSystem(): Observable<T> = this

/** 系统异常和业务失败都作为错误：业务失败转为[BusinessException] */
fun <R : RespRoot<*>> Observable<R>.exceptionSystemOrBusiness(): Observable<R> = map { root ->
    if (!root.success()) {
        // Thrown inside map, this becomes onError downstream and carries the response code and
        // msg; a root with code 0 passes through unchanged.
        throw BusinessException(root.code, root.msg)
    }
    root
}

/** 提示错误后结束（不再把错误传给下游） */
fun <T> Observable<T>.toastException(processor: TipsProcessor): Observable<T> = onErrorResumeNext { throwable: Throwable ->
    processor.showTips(TipsPacked(TipsPacked.SHOW_TYPE_TOAST, TipsPacked.TIPS_TYPE_ERROR, SystemErrorTips.errorMsg(throwable)))
    // Each error ends the stream with onComplete and no further items, so downstream error
    // handlers never see it.
    Observable.empty()
}

/**
 * Upstream work runs on the io scheduler, and everything after this point is delivered on the
 * Android main thread.
 */
fun <T> Observable<T>.subscribeIoObserveMain(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** 不需要保存的订阅 */
@Suppress("unused")
fun Disposable.ignore() {
}
