package com.jz.workspace.bean.dto.unit

import com.google.gson.annotations.SerializedName

/**
 * 审批分组
 */
data class ApprovalGroupDto (
    @SerializedName("group_id")
    var id: Long?=null,
    @SerializedName("group_name")
    var name: String? =null,
    @SerializedName("sort")
    var sort: Int? =null,
    @SerializedName("is_default")
    var default: Int? =null,
    @SerializedName("type")
    var type: Int? =null,
    @SerializedName("list")
    val templates: MutableList<ApprovalTemplateDto?>? = null
)
