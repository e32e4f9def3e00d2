/*
 * Deletes a labor group through the project endpoint when classType is "team", otherwise through
 * the company endpoint, forwarding id and action unchanged with the incoming string as the first
 * argument.
 */
package com.jz.workspace.repo

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

//删除班组
class DeleteLaborGroupFunction<T, R>(
    private val classType: String,
    private val repository: HrmRepository,
    private val groupId: String,
    private val id: Int,
    private val action: Int
) : Function<String, ObservableSource<out T>> {
    override fun apply(it: String): ObservableSource<out T> {
        val result =
            if (classType == "team") {
                repository.hrmApi.deleteProjectLaborGroup(
                    it,
                    groupId, id, action
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            } else {
                repository.hrmApi.deleteCompanyLaborGroup(
                    it, id, action
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }

        // The cast to ObservableSource<out T> is unchecked, so T must match the chosen endpoint's
        // response type; a mismatch fails later, when a subscriber uses an item, not here.
        return result.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()) as ObservableSource<out T>
    }
}
