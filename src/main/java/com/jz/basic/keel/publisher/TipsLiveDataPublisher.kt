/*
 * Exposes the tips and the loading count as read-only LiveData for views to observe.
 */
package com.jz.basic.keel.publisher

import androidx.lifecycle.LiveData
import com.jz.basic.keel.bean.TipsPacked

/**
 * 以LiveData发布提示和加载计数，由界面订阅展示
 */
interface TipsLiveDataPublisher {
    fun getTipsLiveData(): LiveData<TipsPacked>

    fun getLoadingCountLiveData(): LiveData<Int>
}
