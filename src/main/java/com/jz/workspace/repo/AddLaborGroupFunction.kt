/*
 * Builds and sends a create-labor-group request: apply fills a parameter map from the constructor
 * values, then calls the project endpoint when classType is "team" or the company endpoint
 * otherwise, both subscribed and observed on the io scheduler.
 */
package com.jz.workspace.repo

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

//增加班组
class AddLaborGroupFunction<T, R>(
    private val name: String,
    private val leaderId: Int,
    private val classType: String,
    private val repository: HrmRepository,
    private val groupId: String,
    private val parentId: Int?,
    private val companyId: Int?,
) : Function<String, ObservableSource<out T>> {
    override fun apply(it: String): ObservableSource<out T> {
        val param = mutableMapOf<String, Any>()
        param["name"] = name
        param["leader_id"] = leaderId
        // category is sent as 1 on both paths.
        param["category"] = 1

        // Null ids are left out of the map rather than sent.
        if (parentId != null) {
            param["parent_id"] = parentId
        }

        if (companyId != null) {
            param["company_id"] = companyId
        }
        // Only the exact string "team" uses groupId; the company endpoint ignores it.
        if (classType == "team") {
            return repository.hrmApi.addProjectLabor(
                it,
                groupId, param
            )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()) as ObservableSource<out T>
        } else {
            return repository.hrmApi.addCompanyLabor(it, param)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()) as ObservableSource<out T>
        }
    }
}
