/*
 * Loads one labor group's details through the project endpoint when classType is "team", otherwise
 * through the company endpoint, with the incoming string as the first argument and io scheduling
 * on the result.
 */
package com.jz.workspace.repo

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

//班组信息
class GetLaborGroupDetailDataFunction<T, R>(
    private val classType: String,
    private val repository: HrmRepository,
    private val groupId: String,
    private val id: Int,
) : Function<String, ObservableSource<out T>> {
    override fun apply(it: String): ObservableSource<out T> {
        // The project branch needs groupId as well as id; the company branch uses id alone, so
        // groupId may be anything there.
        val result =
            if (classType == "team") {
                repository.hrmApi.getProjectLaborGroupDetailData(
                    it,
                    groupId,
                    id
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            } else {
                repository.hrmApi.getCompanyLaborGroupDetailData(
                    it, id
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }

        return result.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()) as ObservableSource<out T>


    }
}
