/*
 * Gson model for a list of recommended workers. Each entry carries the worker's id, team type and
 * certification flags, the work types they offer, and a nested profile with location, expected pay
 * and self-introduction. Every property starts as null and stays null when its JSON key is absent,
 * so readers must handle null at each level, including null elements inside the lists.
 */
package com.torlanex.workerimpl.bean.dto.resp

import com.google.gson.annotations.SerializedName

/**
 * 招工贴详情页的推荐工人。
 */
class RecommendWorkerResp {

    /**
     * Elements are nullable too: a JSON null inside the array becomes a null entry rather than
     * being dropped.
     */
    @SerializedName("list")
    var list: List<WorkerSummaryDto?>? = null

    /**
     * 推荐工人摘要。teamType：1 个人、2 班组、3 突击队；各认证字段 1 表示已认证。
     */
    class WorkerSummaryDto {
        /**
         * The summary and the nested profile each carry a uid; nothing here ties the two together
         * or checks that they match.
         */
        @SerializedName("uid")
        var uid: Long? = null

        @SerializedName("team_type")
        var teamType: Int? = null

        @SerializedName("real_name_authed")
        var realNameAuthed: Int? = null

        @SerializedName("labor_authed")
        var laborAuthed: Int? = null

        @SerializedName("company_authed")
        var companyAuthed: Int? = null

        @SerializedName("work_types")
        var workTypes: List<WorkTypeDto?>? = null

        @SerializedName("worker_info")
        var workerInfo: WorkerInfoDto? = null
    }

    class WorkTypeDto {
        @SerializedName("id")
        var id: Long? = null

        @SerializedName("name")
        var name: String? = null
    }

    /**
     * 工人信息。gender：1 男、2 女；introduce.isShow 为 1 或 3 时显示自我介绍。
     */
    class WorkerInfoDto {
        @SerializedName("uid")
        var uid: Long? = null

        @SerializedName("head_pic")
        var headPic: String? = null

        @SerializedName("show_name")
        var showName: String? = null

        @SerializedName("gender")
        var gender: Int? = null

        @SerializedName("age")
        var age: Int? = null

        @SerializedName("seniority")
        var seniority: Int? = null

        /**
         * Kept as raw strings, in the order the payload lists them.
         */
        @SerializedName("expect_work_address")
        var expectWorkAddress: List<String?>? = null

        @SerializedName("current_city")
        var currentCity: CityDto? = null

        /**
         * Amount and unit are separate strings, and neither is parsed into a number here.
         */
        @SerializedName("expect_salary_amount")
        var expectSalaryAmount: String? = null

        @SerializedName("expect_salary_unit")
        var expectSalaryUnit: String? = null

        @SerializedName("introduce")
        var introduce: IntroduceDto? = null

        @SerializedName("work_status")
        var workStatus: String? = null

        @SerializedName("active_status_text")
        var activeStatusText: String? = null
    }

    class CityDto {
        @SerializedName("code")
        var code: String? = null

        @SerializedName("name")
        var name: String? = null
    }

    class IntroduceDto {
        @SerializedName("is_show")
        var isShow: Int? = null

        @SerializedName("text")
        var text: String? = null
    }
}
