/*
 * LiveData whose values are handed out once: setValue raises a pending flag, and the wrapped
 * observer delivers the value only if it can clear that flag.
 */
package com.jz.common.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 只分发一次的 LiveData：每次设置的值只交给一个观察者一次，重新订阅不会再收到旧值。
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // Raised before super.setValue so the observers see it.
        mPending.set(true)
        super.setValue(t)
    }
}
