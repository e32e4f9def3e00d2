/*
 * Hands out key-named channels over LiveEventBus. with() builds a Channel for a key, and all of a
 * Channel's post, observe and remove calls go to the LiveEventBus entry for that key. Two channels
 * with the same key therefore reach the same observers.
 */
package com.jz.basic.databus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 按key收发的事件总线（基于LiveEventBus）：发出的事件只送给已订阅的观察者
 */
class DataBus private constructor() {

    fun <T> with(key: String): Channel<T> = Channel(key)

    /** 不写类型参数时：事件为文字（"刷新"、"success"等） */
    @JvmName("withString")
    fun with(key: String): Channel<String> = Channel(key)

    class Channel<T> internal constructor(private val key: String) {

        // This is a getter, not a field, so each call looks up the key in LiveEventBus again.
        private val observable get() = LiveEventBus.get<T>(key)

        /** 可在任意线程发送，观察者在主线程收到 */
        fun postData(value: T) {
            observable.post(value)
        }

        /** 在owner活跃期间接收，owner销毁时自动移除 */
        fun observeIn(owner: LifecycleOwner, observer: Observer<in T>) {
            observable.observe(owner, observer.narrow())
        }

        fun observeForeverIn(observer: Observer<in T>) {
            observable.observeForever(observer.narrow())
        }

        fun removeObserverIn(observer: Observer<in T>) {
            observable.removeObserver(observer.narrow())
        }

        /** 接收T的父类型的观察者也收得到T（同一个对象，移除时对得上） */
        @Suppress("UNCHECKED_CAST")
        private fun Observer<in T>.narrow(): Observer<T> = this as Observer<T>
    }

    companion object {
        private val INSTANCE = DataBus()

        @JvmStatic
        fun instance(): DataBus = INSTANCE
    }
}
