/*
 * Sends a leave-working-team request: apply builds a JSON body with the team id and a members
 * array holding one object per worker, then posts it with the incoming string and groupId,
 * subscribed and observed on the io scheduler.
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

//  离开班组
class LeaveWorkingTeamFunction<T, R>(
    private val laborId: Int,
    private val workers: List<CompanyUserBean>,
    private val repository: HrmRepository,
    private val groupId: String,
    private val time: Long,
    private val operatorId: Int,
    private val remake: String, //备注
    private val files: List<FileOssUrlBean>?,
) : Function<String, ObservableSource<out T>> {
    override fun apply(it: String): ObservableSource<out T> {
        val param = JsonBodyBuilder.create()
        param.add("project_working_team_id", laborId)
        val jsonArray = JsonArray()
        // Each member shares leave time, operator, remark and files; only uid comes from the
        // worker. For example, three workers give three objects differing only in uid.
        workers.forEach {
            val jsonObj = JsonObject()
            jsonObj.addProperty("uid", it.id)
            jsonObj.addProperty("leave_time", time)
            jsonObj.addProperty("operator_id", operatorId)
            jsonObj.addProperty("remark", remake) //备注
            // With files null the leave_files key is omitted; otherwise the list is converted
            // again for every member.
            if (files != null) {
                val jsonArrayFile = files.toJsonArray()
                jsonObj.add("leave_files", jsonArrayFile) //附件
            }

            jsonArray.add(jsonObj)
        }
        // An empty workers list still sends members as an empty array.
        param.add("members", jsonArray)
        return repository.hrmApi.leaveWorkingTeam(
            it, groupId,
            param.build()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()) as ObservableSource<out T>
    }
}
