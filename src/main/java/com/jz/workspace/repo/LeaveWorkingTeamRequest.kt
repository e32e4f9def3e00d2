/*
 * Builds the request body for moving workers onto or off a working team, along with the worker and
 * attachment item types it carries. toBody serializes the whole object with Gson, so each property
 * name is used as its JSON key exactly as written.
 */
package com.jz.workspace.repo

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** 甲方（建设单位）的 class_type，其工人详情以 worker_uid / worker_real_name 返回 */
const val CLASS_TYPE_FIRST_PARTY = "first_party"

/**
 * 工人进场、退场（加入、离开班组）的请求
 */
class LeaveWorkingTeamRequest {
    var working_team_id: Int = 0
    /** 进场/退场时间（秒） */
    var time: Long = 0
    /** 是否已做安全教育：1 是，0 否 */
    var is_safe_education: Int = 0
    /** 操作人 */
    var operator: Int = 0
    var workers: MutableList<WorkerIdBean> = ArrayList()
    /** 备注 */
    var remake: String = ""
    /** 附件 */
    var pic: MutableList<FileOssParamsBean> = ArrayList()
    var action: Int = 0

    /**
     * Creates a new Gson on each call and sends the JSON as a UTF-8 application/json body.
     */
    fun toBody(): RequestBody = Gson().toJson(this).toRequestBody("application/json; charset=utf-8".toMediaType())
}

/**
 * 请求里的一个工人
 */
data class WorkerIdBean(val id: Int)

/**
 * 请求里的一个附件：存储桶 + 对象 key
 */
data class FileOssParamsBean(val bucket: String? = null, val key: String? = null)
