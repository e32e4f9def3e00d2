/*
 * Loads the transfer candidates for one approval node and turns them into the selection modes the
 * screen can offer. initIntentParma has to run before loadData so that nodeId is set for the
 * request. The repository result is reduced to a list of (member type, label) pairs and posted to
 * listLiveData. On error, listLiveData gets an empty list instead.
 */
package com.jz.workspace.ui.companystructure.viewmodel

import android.app.Application
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.workspace.base.BaseRefreshViewModel
import com.jz.workspace.repo.ApprovalRepository
import com.jz.workspace.ui.companystructure.bean.TransferUser

class ChooseReferralUserViewModel constructor(application: Application) :
    BaseRefreshViewModel(application) {

    var nodeId = 0
    var nodeType = 0
    val listLiveData = MutableLiveData<MutableList<Pair<Int, String>>>()

    /**
     * Missing extras leave both fields at 0.
     */
    fun initIntentParma(intent: Intent) {
        nodeId = intent.getIntExtra("NODE_ID", 0)
        nodeType = intent.getIntExtra("NODE_USER_TYPE", 0)
    }

    override fun loadData() {
        // The third argument is null when isCompany() is true and the group id otherwise.
        addDisposable(
            ApprovalRepository.transferUsers(
                getGroupId(),
                getClassType(),
                if (isCompany()) null else getGroupId(),
                nodeId
            ).compose(LoadingCountProcessTransformer(this))
                .map {
                    // A missing data or list becomes an empty list, so the subscriber always
                    // receives a non-null list.
                    it.data?.list ?: mutableListOf()
                }.subscribe({

                    // The output order is fixed as user, department, role, whatever the response
                    // order, and each type appears at most once, only if some item has it; e.g.
                    // items typed 2, 1, 2 give [(1, 按人员选择), (2, 按角色选择)].
                    val list = mutableListOf<Pair<Int, String>>()
                    it.firstOrNull { it.memberType == TransferUser.MEMBER_TYPE_USER }?.also {
                        list.add(TransferUser.MEMBER_TYPE_USER to "按人员选择")
                    }
                    it.firstOrNull { it.memberType == TransferUser.MEMBER_TYPE_DEP }?.also {
                        list.add(TransferUser.MEMBER_TYPE_DEP to "按部门选择")
                    }
                    it.firstOrNull { it.memberType == TransferUser.MEMBER_TYPE_ROLE }?.also {
                        list.add(TransferUser.MEMBER_TYPE_ROLE to "按角色选择")
                    }
                    listLiveData.postValue(list)
                }, object : SystemErrorConsumer(this@ChooseReferralUserViewModel) {
                    override fun accept(throwable: Throwable) {
                        // After the base consumer handles the error, an empty list is posted so
                        // observers still get a result to render.
                        super.accept(throwable)
                        listLiveData.postValue(ArrayList())
                    }
                })
        )
    }
}
