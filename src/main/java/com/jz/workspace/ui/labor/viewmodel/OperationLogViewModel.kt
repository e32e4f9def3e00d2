/*
 * Loads one page of operation log items into listLiveData, choosing the source by the log type
 * read in initParams, so initParams must run before loadData. The black-list type queries the
 * repository with the group, class type and current page at a page size of 20. The other type
 * posts an empty list.
 */
package com.jz.workspace.ui.labor.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.workspace.base.BaseRefreshViewModel
import com.jz.workspace.ui.labor.bean.OperationLog
import com.jz.workspace.ui.labor.repo.BlackListRepository

class OperationLogViewModel(application: Application) : BaseRefreshViewModel(application) {

    val repository = BlackListRepository()
    val listLiveData: MutableLiveData<List<OperationLog.ListItem>> = MutableLiveData()
    private var typeLog = 0
    private var workerId = 0

    fun initParams(extras: Bundle?) {
        // A missing Bundle or key falls back to the other type, which posts an empty list.
        this.typeLog = extras?.getInt("int_parameter", OperationLog.OPERATION_LOG_TYPE_OTHER) ?: OperationLog.OPERATION_LOG_TYPE_OTHER
        this.workerId = extras?.getInt("ID_STRING", 0) ?: 0
    }

    override fun loadData() {
        // A type matching neither constant posts nothing at all.
        when (typeLog) {
            OperationLog.OPERATION_LOG_TYPE_BLACK -> loadBlankLog()
            OperationLog.OPERATION_LOG_TYPE_OTHER -> loadOtherLog()
        }
    }

    private fun loadBlankLog() {
        // 查询空白名单操作日志
        val disposable = repository.getLabourBlankListOperationLog(getGroupId(), getClassType(), getPage(), 20)
            .compose(LoadingCountProcessTransformer(this))
            .subscribe(
                {
                    // A null list is replaced by an empty one, so observers never receive null.
                    listLiveData.postValue(it.data!!.list ?: arrayListOf())
                },
                object : SystemErrorConsumer(this) {
                    override fun accept(throwable: Throwable) {
                        super.accept(throwable)
                        // An empty list is posted after the error is handled, so observers still
                        // get an update on failure.
                        listLiveData.postValue(arrayListOf())
                    }
                }
            )
        addDisposable("loadData$this", disposable)
    }

    private fun loadOtherLog() {

        listLiveData.postValue(arrayListOf())
    }

}
