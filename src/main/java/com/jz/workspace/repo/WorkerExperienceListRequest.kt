/*
 * Builds the work-experience list call for the string input. classType "team" uses the group
 * endpoint with optional project and team filters, and any other value uses the uid-only endpoint.
 * The reply becomes a plain list through WorkerExperienceListMapper, with work kept on IO threads.
 */
package com.jz.workspace.repo

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

internal class WorkerExperienceListRequest(
    private val classType: String, private val repository: HrmRepository,
    private val groupId: String, private val uid: Int, private val page: Int, private val pageSize: Int,
    private val proId: String, private val workingTeamId: Int?
) : Function<String, ObservableSource<*>> {

    override fun apply(it: String): ObservableSource<*> {

        var observable = if (classType == "team") {
            // An empty proId is sent as null, and a workingTeamId of 0 is sent as null. For
            // example, 5 stays 5 and null stays null.
            repository.hrmApi.workerExperienceListTeam(
                it, groupId, uid, page, pageSize, if (proId == "") null else proId,
                if (workingTeamId == null || workingTeamId != 0) workingTeamId else null
            )
        } else {
            // The non-team branch ignores groupId, proId and workingTeamId.
            repository.hrmApi.workerExperienceList(it, uid, page, pageSize)
        }

        return observable.map(WorkerExperienceListMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }
}
