/*
 * Sends a JSON body holding only uid to the validate-send-message endpoint. When classType is
 * "team", groupId is added as an extra argument, and the call runs on the IO scheduler.
 */
package com.jz.workspace.repo

import com.jz.common.utils.JsonBodyBuilder
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

internal class WorkerValidateSendMsgRequest(
    private val uid: Int, private val classType: String, private val repository: HrmRepository,
    private val groupId: String
) : Function<String, ObservableSource<*>> {

    override fun apply(it: String): ObservableSource<*> {
        // The body is built once before branching, so both endpoints receive the same payload.
        val builder = JsonBodyBuilder.create()
        builder.add("uid", uid)
        val body = builder.build()

        return if (classType == "team") {
            repository.hrmApi.workerValidateSendMsg(it, groupId, body)
        } else {
            repository.hrmApi.workerValidateSendMsg(it, body)
        }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }
}
