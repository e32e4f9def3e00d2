/*
 * Loads role permission modules and the department tree for the current group and class type. Each
 * request passes through the loading, system-error and business-error transformers and is
 * registered with addDisposable. Module data is prepared, published to a StateFlow, and summarised
 * as the count and joined names of roles plus identities in two LiveData fields. The department
 * tree is adjusted and handed to a listener on the main thread.
 */
package com.jz.workspace.ui.company.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.torlanex.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.jz.common.utils.LogPrintUtils
import com.jz.workspace.base.WorkSpaceBaseViewModel
import com.jz.workspace.repo.WorkSpaceRepository
import com.jz.workspace.ui.company.bean.AllRoleModulesBean
import com.jz.workspace.ui.company.bean.DepartmentItemBean
import com.jz.workspace.ui.company.i.LoadTreeResultListener

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RoleSelfViewModel(application: Application) : WorkSpaceBaseViewModel(application) {

    private val repository = WorkSpaceRepository()

    val roleNumberLiveData = MutableLiveData<Int>()

    val roleStringLiveData = MutableLiveData<String>()

    /**
     * Null until a module load succeeds; the error path never writes it, so it keeps its last
     * value.
     */
    private val _roleModules = MutableStateFlow<AllRoleModulesBean?>(null)
    val roleModules: StateFlow<AllRoleModulesBean?> get() = _roleModules

    fun getData() {
        getRoleModules_2()
    }


    // 加载角色权限模块，并统计角色与身份的数量和名称
    private fun getRoleModules_2() {
        addDisposable(repository.getAllRoleModules(getGroupId(), getClassType())
            .compose(LoadingCountProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer.createCom(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .subscribe({ bean ->
                bean?.data?.let { data ->
                    data.setSelectType()
                    data.initExpand()
                    // Only under the feature keyed rewards-and-punishments are the read-rewards
                    // and read-punishments operations set to follow; other operations keep their
                    // flag.
                    data.project_modules?.modules?.forEach { module ->
                        module.features?.forEach { features ->
                            if (features.key_id == "rewards-and-punishments") {
                                features.operations?.forEach { operation ->
                                    if (operation.key == "read-rewards") {
                                        operation.follow = true
                                    } else if (operation.key == "read-punishments") {
                                        operation.follow = true
                                    }
                                }
                            }
                        }
                    }
                    _roleModules.value = data


                    // Roles come first, then identities, and null lists count as empty: 2 roles
                    // and 1 identity give size 3 with names joined by 、 in that order, a null name
                    // adding an empty part.
                    val lists = (data.roles ?: emptyList()) + (data.identity
                        ?: emptyList())
                    val collectionType =
                        if (lists.isEmpty()) {
                            "无"
                        } else {
                            lists.joinToString("、") { it.name ?: "" }
                        }
                    // postValue accepts calls from any thread, and this chain sets no observer
                    // thread itself.
                    roleNumberLiveData.postValue(lists.size)
                    roleStringLiveData.postValue(
                        collectionType
                    )
                }

            }, { exception ->
                roleNumberLiveData.postValue(0)
                // On failure the count falls back to 0 and the text to 无.
                roleStringLiveData.postValue("无")

            })
        )

    }

    // 加载部门树，一级部门有子部门时把它自身插到子部门首位
    fun getDepartmentTreeResult(resultListener: LoadTreeResultListener) {
        addDisposable(WorkSpaceRepository().getDepartmentTree(getGroupId(), getClassType())
            .compose(LoadingCountProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer.createCom(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->

                bean?.data?.let { data ->
                    if (data.isNotEmpty() && !data[0].child_departments.isNullOrEmpty()) {
                        // When the first top-level department has children, a copy of it with null
                        // children goes to index 0 of its own child list, so A with [B, C] becomes
                        // A with [A', B, C].
                        val lv1Bean = data[0]
                        lv1Bean.child_departments!!.add(
                            0, DepartmentItemBean(
                                lv1Bean.id,
                                lv1Bean.name,
                                lv1Bean.level,
                                null,
                                lv1Bean.select
                            )
                        )
                    }
                    // Called for any non-null data, even an empty list; on error the listener is
                    // never called and the error is only logged.
                    resultListener.showTree(data)
                }
            }, { error ->
                LogPrintUtils.d("", error)
            })
        )
    }


}
