/*
 * Fetches one worker's detail for the string input. Only classType "company" hits the company
 * endpoint; every other value uses the project endpoint with groupId.
 */
package com.jz.workspace.repo

import com.jz.workspace.ui.labor.bean.LaborListBean
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

internal class WorkerDetailRequest(
    private val classType: String, private val repository: HrmRepository,
    private val uid: Int, private val workingTeamId: Int?, private val groupId: String
) : Function<String, ObservableSource<*>> {

    override fun apply(it: String): ObservableSource<*> {

        val observable: Observable<LaborListBean?> = if (classType == "company") {
            // Unlike the list requests, workingTeamId is passed as given here, so 0 is not turned
            // into null.
            repository.hrmApi.workerDetail(it, uid, workingTeamId).map(WorkerDetailCompanyMapper)
        } else {
            repository.hrmApi.workDetailForProject(it, groupId, uid, workingTeamId)
                .map(WorkerDetailProjectMapper)
        }

        return observable.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }
}
