package com.jz.basic.databus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 按key收发的事件总线（基于LiveEventBus）：发出的事件只送给已订阅的观察者
 */
class DataBus private constructor() {

    fun <T> with(key: String): Channel<T> = Channel(key)

    /** 不指定类型时：事件按Any?收发 */
    @JvmName("withAny")
    fun with(key: String): Channel<Any?> = Channel(key)

    class Channel<T> internal constructor(private val key: String) {

        private val observable get() = LiveEventBus.get<T>(key)

        /** 可在任意线程发送，观察者在主线程收到 */
        fun postData(value: T) {
            observable.post(value)
        }

        /** 在owner活跃期间接收，owner销毁时自动移除 */
        fun observeIn(owner: LifecycleOwner, observer: Observer<T>) {
            observable.observe(owner, observer)
        }

        fun observeForeverIn(observer: Observer<T>) {
            observable.observeForever(observer)
        }

        fun removeObserverIn(observer: Observer<T>) {
            observable.removeObserver(observer)
        }
    }

    companion object {
        private val INSTANCE = DataBus()

        @JvmStatic
        fun instance(): DataBus = INSTANCE
    }
}
