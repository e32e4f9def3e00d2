/*
 * Gson response models for projects. Main is a brief project entry with role, creator id and share
 * info. All carries full detail: status, manager and creator, dates, images and progress rows.
 * Both extend IdNameBean, so the id and name keys are read into fields inherited from that base
 * class. IdNameBean is also used on its own for nested id/name objects such as devCompany and
 * typeInfo.
 */
package com.jz.workspace.bean.resp

import com.google.gson.annotations.SerializedName
import com.jz.workspace.bean.Share
import com.jz.workspace.bean.req.ProjectStatus
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean

class ProjectInfo {

    /**
     * pro_id is read into proId, separate from the inherited id, so one JSON object can fill both.
     */
    open class Main(
        @SerializedName("pro_id")
        var proId: Long? = null,
        @SerializedName("role")
        var role: Int? = null,
        @SerializedName("create_uid")
        var createUid: String? = null,
        @SerializedName("share_info")
        var shareInfo: Share? = null
    ) : IdNameBean()

    /**
     * The plan and actual timestamps keep snake_case Kotlin names. blue_progress is read into
     * proProgress as a String, and surplus_construction_days is read into remainDays, also as a
     * String.
     */
    open class All(
        @SerializedName("pro_id")
        var proId: Long? = null,
        @SerializedName("status_info")
        var statusInfo: ProjectStatus.ListResp? = null,
        @SerializedName("manager")
        var manager: CompanyUserBean? = null,
        @SerializedName("creator")
        var creator: CompanyUserBean? = null,
        @SerializedName("dev_company")
        var devCompany: IdNameBean? = null,
        @SerializedName("type_info")
        var typeInfo: IdNameBean? = null,
        @SerializedName("investment_amount")
        var investmentAmount: Long? = null,
        @SerializedName("covered_area")
        var coveredArea: Long? = null,
        @SerializedName("images")
        var images: List<String>? = null,
        @SerializedName("default_images")
        var defaultImages: List<String>? = null,
        @SerializedName("address")
        var address: String? = null,
        @SerializedName("coordinate")
        var coordinate: String? = null,
        @SerializedName("brief")
        var brief: String? = null,
        @SerializedName("supervisor")
        var supervisor: String? = null,
        @SerializedName("surveyor")
        var surveyor: String? = null,
        @SerializedName("architect")
        var architect: String? = null,
        @SerializedName("created_at")
        var createdAt: Long? = null,
        @SerializedName("plan_start_at")
        var plan_start_at: Long? = null,
        @SerializedName("plan_end_at")
        var plan_end_at: Long? = null,
        @SerializedName("actual_start_at")
        var actual_start_at: Long? = null,
        @SerializedName("actual_end_at")
        var actual_end_at: Long? = null,
        @SerializedName("progress")
        var progress: List<Progress>? = null,
        @SerializedName("blue_progress")
        var proProgress: String? = null, //蓝图进度完成百分百
        @SerializedName("surplus_construction_days")
        var remainDays: String? = null// 所剩天数

    ) : IdNameBean()

    /**
     * Each entry in All.progress is one named row, and its blue_progress key is read into the
     * property progress.
     */
    open class Progress(
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("blue_progress")
        var progress: String? = null,
    )

    /**
     * Every parameter has a default, so subclasses call IdNameBean() and leave id and name null
     * until Gson sets them.
     */
    open class IdNameBean(
        @SerializedName("id")
        var id: Long? = null,
        @SerializedName("name")
        var name: String? = null
    )
}
