/*
 * Loads the modules whose approval flow can be configured for the current group and publishes them
 * on moduleListLiveData.
 */
package com.jz.workspace.ui.approval.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jz.workspace.base.WorkSpaceBaseViewModel
import com.jz.workspace.repo.ApprovalRepository
import com.jz.workspace.ui.approval.bean.ApprovalModuleBean
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer

/**
 * 审批设置：可设置审批流程的业务模块
 */
class ApprovalSettingViewModel(application: Application) : WorkSpaceBaseViewModel(application) {

    val moduleListLiveData = MutableLiveData<List<ApprovalModuleBean>>()

    /**
     * @param entry 1 企业通用模块，2 项目模块
     */
    fun loadModules(entry: Int, search: String?) {
        addDisposable(
            "loadModules", ApprovalRepository.getApprovalModuleList(groupId, classType, entry, search)
                .compose(LoadingCountProcessTransformer(this))
                .subscribe({
                    // postValue delivers the result from any thread. A missing data or list posts
                    // an empty list.
                    moduleListLiveData.postValue(it.data?.list ?: emptyList())
                }, object : SystemErrorConsumer(this@ApprovalSettingViewModel) {
                    override fun accept(throwable: Throwable) {
                        super.accept(throwable)
                        // An empty list is posted after the shared error handling runs, so the
                        // screen clears its old rows instead of keeping them.
                        moduleListLiveData.postValue(emptyList())
                    }
                })
        )
    }
}
