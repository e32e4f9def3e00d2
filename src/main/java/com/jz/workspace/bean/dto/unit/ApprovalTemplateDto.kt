package com.jz.workspace.bean.dto.unit

import com.google.gson.annotations.SerializedName

/**
 * 审批模板
 */
data class ApprovalTemplateDto (
    @SerializedName("id")
    var id: Long?,
    @SerializedName("model_type")
    var modelType: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("sort")
    var sort: Int?,
    @SerializedName("icon_url")
    var icon: String?
)
