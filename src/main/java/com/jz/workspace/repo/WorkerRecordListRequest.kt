/*
 * Builds the paged record call for the string input. The group endpoint with filters is used for
 * classType "team", and the uid-only endpoint otherwise. Unlike the comment and experience lists,
 * the reply maps to a single LaborRecordBean, which WorkerRecordListMapper guarantees is non-null.
 */
package com.jz.workspace.repo

import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.workspace.ui.labor.bean.LaborRecordBean
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

internal class WorkerRecordListRequest(
    private val classType: String, private val repository: HrmRepository,
    private val groupId: String, private val uid: Int, private val page: Int, private val pageSize: Int,
    private val proId: String, private val workingTeamId: Int?
) : Function<String, ObservableSource<*>> {

    override fun apply(it: String): ObservableSource<*> {

        var observable: Observable<RespRoot<LaborRecordBean>> = if (classType == "team") {
            // proId "" becomes null, and workingTeamId 0 becomes null. Any other id, or null, is
            // sent unchanged.
            repository.hrmApi.workerRecordListTeam(
                it, groupId, uid, page, pageSize, if (proId == "") null else proId,
                if (workingTeamId == null || workingTeamId != 0) workingTeamId else null
            )
        } else {
            // groupId, proId and workingTeamId are unused on this branch.
            repository.hrmApi.workerRecordList(it, uid, page, pageSize)
        }

        // Both subscription and downstream emission are kept on IO threads.
        return observable.map(WorkerRecordListMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }
}
