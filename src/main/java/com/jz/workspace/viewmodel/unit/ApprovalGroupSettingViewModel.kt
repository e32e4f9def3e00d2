/*
 * Loads the approval template groups for the environment's type and id, publishes them sorted
 * through LiveData, and keeps a detached snapshot so UI edits can be detected and undone. Loading
 * starts in init, and each successful load refreshes the list and the snapshot and clears the
 * changed flag. The change check and submitData both read a flat list in which each group comes
 * before its templates. recoverData republishes the snapshot, and a successful submit triggers a
 * reload.
 */
package com.jz.workspace.viewmodel.unit

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer
import com.torlanex.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.torlanex.scaffold.keel.transformer.BusinessParamUnpackTransformer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.basic.keel.bean.TipsPacked
import com.jz.workspace.base.EnvBean
import com.jz.workspace.base.EnvViewModel
import com.jz.workspace.bean.dto.unit.ApprovalGroupDto
import com.jz.workspace.bean.dto.unit.ApprovalGroupReq
import com.jz.workspace.bean.dto.unit.ApprovalTemplateDto
import com.jz.workspace.repo.ApprovalGroupRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ApprovalGroupSettingViewModel(application: Application, env: EnvBean) : EnvViewModel(application, env) {

    /**
     * Each request is disposed of before a new one of the same kind is subscribed, so only the
     * latest result is applied.
     */
    private var _loadApprovalTemplatesDisposable: Disposable? = null
    private var _postApprovalTemplatesDisposable: Disposable? = null

    private val _repo = ApprovalGroupRepository()

    private val _approvalTemplateGroupsLive = MutableLiveData<List<ApprovalGroupDto>>()
    val approvalTemplateGroupLive : LiveData<List<ApprovalGroupDto>> get() = _approvalTemplateGroupsLive

    private val _dataChangedLive = MutableLiveData<Boolean>(false)
    val dataChangedLive : LiveData<Boolean> get() = _dataChangedLive

    /**
     * The snapshot is made of newly built DTOs, so in-place edits to the published objects leave
     * it unchanged.
     */
    private val mDataCopy : MutableList<ApprovalGroupDto> = mutableListOf()

    init {
        loadApprovalTemplates()
    }

    /**
     * 加载审批模版。
     */
    private fun loadApprovalTemplates() {
        _loadApprovalTemplatesDisposable?.dispose()
        _loadApprovalTemplatesDisposable = _repo.getApprovalTemplateGroups(env.type, env.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .compose(BusinessParamUnpackTransformer())
            .subscribe({pack->
                val data = (pack?.list?.filterNotNull() ?: emptyList()).toMutableList()
                    .sortedBy { it.sort }

                // Templates are also sorted in place within each group, and lists with fewer than
                // two entries are skipped.
                data.forEach { dto -> dto.templates?.takeIf { it.size > 1 }?.sortBy { it?.sort } }
                _approvalTemplateGroupsLive.value = data

                // The snapshot is taken after sorting, so its order matches what observers
                // received.
                createDataCopy(data)

                _dataChangedLive.value = false
            },SystemErrorConsumer(this))
    }

    private fun createDataCopy(data: List<ApprovalGroupDto>) {
        mDataCopy.clear()

        // Only the listed fields are copied into the snapshot, and null template entries stay
        // null.
        val docData = data.map { dto ->
            ApprovalGroupDto(
                id = dto.id, name = dto.name,
                sort = dto.sort, default = dto.default,
                type = dto.type,
                templates = dto.templates?.map { template ->
                    if (template != null)
                        ApprovalTemplateDto(
                            id = template.id,
                            modelType = template.modelType,
                            name = template.name,
                            sort = template.sort,
                            icon = template.icon
                        )
                    else null
                }?.toMutableList()
            )
        }

        mDataCopy.addAll(docData)
    }

    /**
     * 查看数据是否被修改过。
     * @param data  待校验的数据
     */
    fun checkIfDataChanged(data: List<Any>) {
        // The snapshot is flattened to the shape the caller passes in; for example, A[t1,t2] and
        // B[] become [A,t1,t2,B].
        val copy = mDataCopy.map{ group->
            return@map mutableListOf<Any>(group).apply{
                group.templates?.let { templates ->
                    addAll(templates.filterNotNull())
                }
            }
        }.flatten()

        // A different item count means something was added or removed, so no item-by-item
        // comparison is needed.
        if(copy.size != data.size) {
            _dataChangedLive.value = true
            return
        }

        // Items are compared by position: groups by name and templates by id. Moving t2 into B
        // gives [A,t1,B,t2], so B meets t2 and the mismatched types count as a change.
        data.zip(copy).forEach {
            val a = it.first
            val b = it.second

            if(a is ApprovalGroupDto && b is ApprovalGroupDto) {
                if(a.name != b.name) {
                    _dataChangedLive.value = true
                    return
                }
            }
            else if(a is ApprovalTemplateDto && b is ApprovalTemplateDto) {
                if(a.id != b.id) {
                    _dataChangedLive.value = true
                    return
                }
            }
            else {
                _dataChangedLive.value = true
                return
            }
        }

        _dataChangedLive.value = false
    }

    /**
     * 还原组件的状态
     */
    fun recoverData() {
        // The snapshot objects are published, then fresh copies become the new snapshot, so the
        // published list and the snapshot share no instances.
        val restored = mDataCopy.toList()
        _approvalTemplateGroupsLive.value = restored
        createDataCopy(restored)
        _dataChangedLive.value = false
    }

    /**
     * 提交列表的数据到后台，刷新当前列表的数据
     */
    fun submitData(data: List<Any>) {
        // Holds the most recent group, so each template attaches to the group before it in the
        // list; a template before any group is dropped.
        var req: ApprovalGroupReq? = null

        val groups : MutableList<ApprovalGroupReq> = mutableListOf()
        for(item in data) {
            if(item is ApprovalGroupDto) {
                req = ApprovalGroupReq(item.name, item.id)
                groups.add(req)
            }
            else if(item is ApprovalTemplateDto) {
                req?.let {
                    if(it.templates == null) {
                        // The template id list is created on the first template, and a group with
                        // no templates keeps null.
                        it.templates = mutableListOf(item.id)
                    }
                    else {
                        it.templates?.add(item.id)
                    }
                }
            }
        }

        // 提交请求
        _postApprovalTemplatesDisposable?.dispose()
        _postApprovalTemplatesDisposable = _repo.editApprovalTemplateGroup(env.type, env.id, groups)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .compose(BusinessParamUnpackTransformer())
            .subscribe({
                // Reloading replaces the list and snapshot with the server's state and resets the
                // changed flag.
                loadApprovalTemplates()
                showTips(TipsPacked(1,1,"保存成功"))
            },SystemErrorConsumer(this))
    }
}
