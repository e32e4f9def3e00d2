/*
 * Loads the labour team tree for the current group and publishes it together with the keyword it
 * was filtered by. With an empty keyword the tree is posted as returned. Otherwise every node at
 * any depth is flattened into one list, and a node is kept when its name, or its id as text,
 * contains the keyword. getPermissions resolves the eid separately and sets the add, worker-manage
 * and evaluate flags on the main thread.
 */
package com.jz.workspace.ui.labor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.workspace.base.BaseRefreshViewModel
import com.jz.workspace.repo.HrmRepository
import com.jz.workspace.ui.labor.bean.LaborManageListBean
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 班组管理：班组树（一级班组带子班组），按名称或 id 搜索时平铺显示匹配的班组
 */
class LaborManageModel(application: Application) : BaseRefreshViewModel(application) {

    private val repository = HrmRepository()

    /** 搜索关键字 */
    var keywork: String = ""

    /** 回到页面时重新加载，不显示加载框 */
    var retryHttp = false

    /** 关键字 + 要显示的班组 */
    val laborListData = MutableLiveData<Pair<String, List<LaborManageListBean>>>()

    val addPermission = MutableLiveData<Boolean>()
    val workerManagePermission = MutableLiveData<Boolean>()

    /** 可以查看评价 */
    val evaluator = MutableLiveData<Boolean>()
    val changePermission = MutableLiveData<String>()

    override fun loadData() {
        // The keyword is captured before the request. A later change to keywork therefore does not
        // change how this response is filtered or which keyword it is posted with.
        val keyword = keywork
        val request = repository.getLaborGroupListData(groupId, classType)
        // retryHttp skips the loading transformer for this one call only. It is cleared right
        // away, so the next load uses the transformer again unless the flag is set again.
        val observable = if (retryHttp) request else request.compose(LoadingCountProcessTransformer(this))
        retryHttp = false
        addDisposable("loadData", observable
            .map { resp ->
                val tree = resp.data?.list.orEmpty()
                if (keyword.isEmpty()) {
                    tree
                } else {
                    // This is a case-sensitive substring test. For example, keyword "12" matches a
                    // team with id 312 as well as any name containing "12". A node whose name and
                    // id are both null never matches.
                    flatten(tree).filter { it.name?.contains(keyword) == true || it.id?.toString()?.contains(keyword) == true }
                }
            }
            .subscribe({
                laborListData.postValue(keyword to it)
            }, object : SystemErrorConsumer(this@LaborManageModel) {
                override fun accept(throwable: Throwable) {
                    super.accept(throwable)
                    // On failure the error is still reported, and an empty list is posted with the
                    // same keyword so observers drop the previous list.
                    laborListData.postValue(keyword to emptyList())
                }
            }))
    }

    /**
     * Flattens in pre-order: each parent comes before its own children, recursively. A node with a
     * null child list contributes only itself.
     */
    private fun flatten(list: List<LaborManageListBean>): List<LaborManageListBean> =
        list.flatMap { listOf(it) + flatten(it.child.orEmpty()) }

    fun getPermissions() {
        addDisposable(
            CommonCallServiceRepository.getEidForApi(groupId, classType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ eid ->
                    addPermission.value = WorkspacePermissionUtils.getPermissionForPid(eid, groupId, "working-team-manage_add")
                    workerManagePermission.value =
                        WorkspacePermissionUtils.getPermissionForPid(eid, groupId, "working-team-manage_worker_manage")
                    evaluator.value = WorkspacePermissionUtils.getPermissionForPid(eid, groupId, "working-team-manage_evaluate_read")
                    // changePermission receives the eid itself after the three flags are set.
                    // Errors are swallowed, which leaves every permission value unchanged.
                    changePermission.value = eid
                }, {})
        )
    }
}
