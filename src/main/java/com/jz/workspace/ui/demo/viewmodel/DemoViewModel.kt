/*
 * Fetches remote information for the group given by groupId and classType and publishes the
 * response data through liveData.
 */
package com.jz.workspace.ui.demo.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jz.workspace.base.WorkSpaceBaseViewModel
import com.jz.workspace.repo.WorkSpaceRepository

/**
 * 示例页：拉取当前单位的信息
 */
class DemoViewModel(application: Application) : WorkSpaceBaseViewModel(application) {

    @JvmField
    val liveData = MutableLiveData<Any?>()

    /**
     * Posts null on error, so an observer cannot tell a failed request from a response whose data
     * is null.
     */
    fun getRemoteGroupInfo() {
        addDisposable(
            WorkSpaceRepository().request(groupId, classType)
                .subscribe({ liveData.postValue(it.data) }, { liveData.postValue(null) })
        )
    }
}
