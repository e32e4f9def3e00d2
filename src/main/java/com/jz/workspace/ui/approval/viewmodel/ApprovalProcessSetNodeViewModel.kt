/*
 * Holds the approval-process node being edited in the mutable `data` field and republishes it
 * through LiveData so views can redraw. setNodeName edits the node, then posts it to both
 * dataLiveData and dataLiveDataNodeName. The check methods read the same node for validation.
 * roleList loads roles asynchronously and reports back through a callback. The node-type list and
 * the approver-count check are handed to functions on ApprovalProcessSetViewModel.
 */
package com.jz.workspace.ui.approval.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.jz.workspace.base.WorkSpaceBaseViewModel
import com.jz.workspace.repo.WorkSpaceRepository
import com.jz.workspace.ui.approval.bean.ApprovalProcessConstant
import com.jz.workspace.ui.approval.bean.ProcessNodeBean
import com.jz.workspace.ui.approval.bean.getNodeName
import com.jz.workspace.ui.approval.bean.initDefaultName
import com.jz.workspace.ui.company.bean.RoleBean

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.Pair

class ApprovalProcessSetNodeViewModel(application: Application) :
    WorkSpaceBaseViewModel(application) {

    val workSpaceRepository = WorkSpaceRepository()

    var data: ProcessNodeBean? = null

    var tempName: String? = null

    val preListNode = MutableLiveData<List<ProcessNodeBean>>()

    val dataLiveData = MutableLiveData<ProcessNodeBean>()
    val dataLiveDataNodeName = MutableLiveData<ProcessNodeBean>()

    /**
     * Loads roles for the current groupId and classType, with loading and error-tip handling, and
     * delivers the result on the main thread.
     */
    fun roleList(block: (List<RoleBean>) -> Unit) {
        addDisposable(
            workSpaceRepository.roleList(groupId, classType)
                .compose(LoadingCountProcessTransformer(this))
                .compose(SystemExceptionTipsProcessTransformer.createCom(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null result becomes an empty list, so the callback never gets null.
                    block.invoke(it ?: emptyList())
                }, {
                    // On error the callback still runs, with an empty list, so callers always get
                    // an answer.
                    block.invoke(emptyList())
                })
        )
    }

    fun setNodeName(nameNew: String) {
        data?.name = nameNew
        // The new name is assigned first, so initDefaultName runs on the updated node before both
        // streams are posted.
        data?.initDefaultName()
        refreshData()
    }

    fun getNodeName(): String {
        return data.getNodeName()
    }

    fun refreshData() {
        // postValue delivers the node to observers later on the main thread; if `data` is null,
        // null is posted.
        dataLiveData.postValue(data)
        refreshNameData()
    }

    fun refreshNameData() {
        dataLiveDataNodeName.postValue(data)
    }

    fun getNodeTypeList(): List<Pair<String, Int>> {
        return ApprovalProcessSetViewModel.getNodeTypeList(isCompany())
    }

    fun isApproval(): Boolean {
        // A missing node or a null n_type counts as not an approval node.
        if (data?.n_type == null) return false
        return data?.n_type == ApprovalProcessConstant.APPROVE_TYPE_APPROVAL
    }

    fun checkNodeApproveUserNumMax(): Boolean {
        val data = data
        // With no node there is nothing to exceed, so the check passes (true).
        return if (data == null) true else ApprovalProcessSetViewModel.checkNodeApproveUserNumMax(
            data
        )
    }

    /**
     * Returns true only when transfer is on (isOpenTransfer == 1) and the referral list is missing
     * or empty; for example, isOpenTransfer 0 gives false whatever the list holds.
     */
    fun checkNodeReferralEmpty(): Boolean {

        this.data?.run {
            if (this.isOpenTransfer == 1) {
                return this.referral?.list?.isEmpty() ?: true
            }
        }
        return false
    }
}
