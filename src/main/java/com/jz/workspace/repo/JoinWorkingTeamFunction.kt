/*
 * Sends a join-working-team request: apply builds a JSON body holding the team id, action, a fixed
 * from value and a members array with one object per worker, then posts it with the incoming
 * string and groupId on the io scheduler.
 */
package com.jz.workspace.repo

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jz.common.utils.JsonBodyBuilder
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.widget.fileuploadview.bean.FileOssUrlBean
import com.jz.workspace.widget.fileuploadview.bean.toJsonArray
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

//班组加入
class JoinWorkingTeamFunction<T, R>(
    private val laborId: Int,
    private val action: Int,
    private val workers: List<CompanyUserBean>,
    private val repository: HrmRepository,
    private val groupId: String,
    private val isSafeEducation: Boolean,
    private val files: List<FileOssUrlBean>?,
    private val time: Long,
    private val operatorId: Int,
    private val remake: String
) : Function<String, ObservableSource<out T>> {
    override fun apply(it: String): ObservableSource<out T> {
        val param = JsonBodyBuilder.create()
        param.add("project_working_team_id", laborId)
        param.add("action", action)
        // from is sent as 2 on every request.
        param.add("from", 2)
        val jsonArray = JsonArray()
        // Only uid differs between members; the safety-education flag, files, enter time, operator
        // and remark are shared. For example, two workers give two member objects that differ only
        // in uid.
        workers.forEach {
            val jsonObj = JsonObject()
            jsonObj.addProperty("uid", it.id)
            // The Boolean is sent as 1 or 0.
            jsonObj.addProperty("is_safe_education", if (isSafeEducation) 1 else 0)
            // When files is null the key is omitted; otherwise the list is converted anew for each
            // member.
            if (files != null) {
                val jsonArrayFile = files.toJsonArray()
                jsonObj.add("is_safe_education_files", jsonArrayFile)
            }
            jsonObj.addProperty("enter_time", time)
            jsonObj.addProperty("operator_id", operatorId)
            jsonObj.addProperty("remark", remake)
            jsonArray.add(jsonObj)
        }
        // An empty workers list still sends members as an empty array.
        param.add("members", jsonArray)
        return repository.hrmApi.joinWorkingTeam(
            it, groupId,
            param.build()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()) as ObservableSource<out T>
    }
}
