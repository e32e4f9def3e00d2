/*
 * Backs the add/edit labor-group screen. The add and edit methods send the form fields to
 * HrmRepository and post each response into add or update. getPermissions turns the permission
 * data for the current group into five boolean LiveData flags. Every request is scoped by
 * getGroupId() and getClassType() from the base view model, and each subscription is registered
 * through addDisposable. The flags stay null until getPermissions is called and its request emits.
 */
package com.jz.workspace.ui.labor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.torlanex.scaffold.extension.exceptionSystem
import com.torlanex.scaffold.extension.toastException
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.workspace.base.WorkSpaceBaseViewModel
import com.jz.workspace.repo.HrmRepository

import io.reactivex.android.schedulers.AndroidSchedulers

class AddLaborGroupModel(application: Application) : WorkSpaceBaseViewModel(application) {
    /**
     * Each response from the repository is posted into add or update unchanged; this class does
     * not inspect its content.
     */
    val add = MutableLiveData<Any>()
    val update = MutableLiveData<Any>()
    private val hrmRepository: HrmRepository = HrmRepository()

    /**
     * Holds the raw value from getEidForApi. It is assigned after the five flags, so its observers
     * run when all flags already have their new values.
     */
    val changePermission = MutableLiveData<String>()

    //  新增班组的权限
    val addPermission = MutableLiveData<Boolean>()

    //  编辑班组权限
    val editPermission = MutableLiveData<Boolean>()

    //  删除班组权限
    val delPermission = MutableLiveData<Boolean>()

    //  班组工友管理权限
    val workerManagePermission = MutableLiveData<Boolean>()

    //  班组详情阅读权限
    val workerReadPermission = MutableLiveData<Boolean>()

    /**
     * Passes the current group id, class type and group name to
     * CompanyLaborWorkerDetailViewModel.getWorkerUrl, with null as the fourth argument.
     */
    fun getAddUrl(): String {
        return CompanyLaborWorkerDetailViewModel.getWorkerUrl(
            getGroupId(),
            getClassType(),
            getGroupName(),
            null
        )
    }


    /**
     * parentId and companyId may be null and are passed through as they are; leaderId is always
     * required.
     */
    fun addLaborGroup(
        name: String,
        parentId: Int?,
        leaderId: Int,
        companyId: Int?
    ) {
        addDisposable(
            hrmRepository.addLaborGroup(
                getGroupId(),
                getClassType(),
                name,
                parentId,
                leaderId,
                companyId
            )
                .exceptionSystem().toastException(this)
                .subscribe {
                    // The chain has no observeOn, so the emission thread depends on the
                    // repository; postValue is used because it is valid from any thread.
                    add.postValue(it)
                })
    }


    /**
     * Takes the same fields as addLaborGroup plus laborId, which identifies the group being
     * edited.
     */
    fun updateLaborGroup(
        name: String,
        parentId: Int?,
        leaderId: Int,
        companyId: Int?,
        laborId: Int
    ) {
        addDisposable(
            hrmRepository.updateLaborGroup(
                getGroupId(),
                getClassType(),
                name,
                parentId,
                leaderId,
                companyId,
                laborId
            )
                .exceptionSystem().toastException(this)
                .subscribe {
                    // postValue is used for the same reason as in addLaborGroup, since this chain
                    // also has no observeOn.
                    update.postValue(it)
                })
    }

    fun getPermissions() {
        CommonCallServiceRepository.getEid(getGroupId(), getClassType())
        addDisposable(
            CommonCallServiceRepository.getEidForApi(getGroupId(), getClassType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each flag checks one permission key against the same emitted value and group
                    // id, so all five flags reflect a single response.
                    addPermission.value =
                        WorkspacePermissionUtils.getPermissionForPid(
                            it,
                            getGroupId(),
                            "working-team-manage_add"
                        )
                    editPermission.value =
                        WorkspacePermissionUtils.getPermissionForPid(
                            it,
                            getGroupId(),
                            "working-team-manage_edit"
                        )
                    delPermission.value =
                        WorkspacePermissionUtils.getPermissionForPid(
                            it,
                            getGroupId(),
                            "working-team-manage_delete"
                        )
                    workerManagePermission.value =
                        WorkspacePermissionUtils.getPermissionForPid(
                            it,
                            getGroupId(),
                            "working-team-manage_worker_manage"
                        )
                    workerReadPermission.value =
                        WorkspacePermissionUtils.getPermissionForPid(
                            it,
                            getGroupId(),
                            WorkspacePermissionUtils.LABOR_GROUP_MANAGE_MANAGE_READ
                        )
                    // Assigned last so that observers of changePermission can read the five flags
                    // already set from this response.
                    changePermission.value = it
                }
        )
    }
}
