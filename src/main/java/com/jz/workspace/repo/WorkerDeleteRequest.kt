/*
 * Issues a worker-delete call for the string input. It uses the group-scoped endpoint when
 * classType is "team" and the uid-only one otherwise, passing fromWorkingTeam through unchanged.
 */
package com.jz.workspace.repo

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

internal class WorkerDeleteRequest(
    private val classType: String,
    private val repository: HrmRepository,
    private val groupId: String,
    private val uid: Int,
    private val fromWorkingTeam: Boolean
) : Function<String, ObservableSource<*>> {

    override fun apply(it: String): ObservableSource<*> {
        // The IO scheduling chained after the if-expression applies to both branches.
        return if (classType == "team") {
            repository.hrmApi.workerDelete(it, groupId, uid, fromWorkingTeam)
        } else {
            repository.hrmApi.workerDelete(it, uid, fromWorkingTeam)
        }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }
}
