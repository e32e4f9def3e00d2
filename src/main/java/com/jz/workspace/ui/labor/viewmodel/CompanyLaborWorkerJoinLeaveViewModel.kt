/*
 * Submits a worker entry or exit for a labour team. It first resolves an eid for the current
 * groupId and classType. It then flat-maps into either the join or the leave function with the
 * chosen workers, files, time, operator and remark. When the chained request emits, it posts true
 * to successLiveData.
 */
package com.jz.workspace.ui.labor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.workspace.base.WorkSpaceBaseViewModel
import com.jz.workspace.repo.HrmRepository
import com.jz.workspace.repo.JoinWorkingTeamFunction
import com.jz.workspace.repo.LeaveWorkingTeamFunction
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.widget.fileuploadview.bean.FileOssUrlBean
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer

/**
 * 工人进场 / 退场：把选中的工人加入或移出班组
 */
class CompanyLaborWorkerJoinLeaveViewModel(application: Application) : WorkSpaceBaseViewModel(application) {

    private val repository = HrmRepository()

    /** 提交成功 */
    val successLiveData = MutableLiveData<Boolean>()

    fun submit(
        enter: Boolean,
        laborId: Int,
        workers: List<CompanyUserBean>,
        files: List<FileOssUrlBean>?,
        time: Long,
        operatorId: Int,
        remark: String,
    ) {
        val eid = CommonCallServiceRepository.getEidForApi(groupId, classType)
        val request = if (enter) {
            // Only the entry path passes ACTION_ENTER and a false flag. The leave function takes
            // no action code and receives the files as its last argument.
            eid.flatMap(JoinWorkingTeamFunction<Any, Any>(laborId, ACTION_ENTER, workers, repository, groupId, false, files, time, operatorId, remark))
        } else {
            eid.flatMap(LeaveWorkingTeamFunction<Any, Any>(laborId, workers, repository, groupId, time, operatorId, remark, files))
        }
        // The request is registered under the key "submit" and passed through
        // LoadingCountProcessTransformer with this view model. Errors go to SystemErrorConsumer,
        // so successLiveData receives nothing on failure.
        addDisposable(
            "submit", request.compose(LoadingCountProcessTransformer(this))
                .subscribe({ successLiveData.postValue(true) }, SystemErrorConsumer(this@CompanyLaborWorkerJoinLeaveViewModel))
        )
    }

    companion object {
        /** 进场 */
        const val ACTION_ENTER = 1
    }
}
