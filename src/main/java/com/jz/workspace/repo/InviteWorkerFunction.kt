/*
 * Invites the worker uid through one of two inviteWorker overloads, picked by classType, passing
 * the incoming string first and running on the io scheduler.
 */
package com.jz.workspace.repo

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

//邀请工人加入
class InviteWorkerFunction<T, R>(
    private val classType: String,
    private val repository: HrmRepository,
    private val groupId: String,
    private val uid: Int
) : Function<String, ObservableSource<out T>> {
    override fun apply(it: String): ObservableSource<out T> {
        // Exactly "team" selects the overload that also takes groupId; any other classType uses
        // the overload without it.
        if (classType == "team") {
            return repository.hrmApi.inviteWorker(
                it,
                groupId, uid
            )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()) as ObservableSource<out T>
        } else {
            return repository.hrmApi.inviteWorker(it, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()) as ObservableSource<out T>
        }
    }
}
