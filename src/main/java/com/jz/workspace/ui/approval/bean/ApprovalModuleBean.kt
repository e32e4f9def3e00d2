package com.jz.workspace.ui.approval.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 审批模块
 */
data class ApprovalModuleBean(
    val id: Int,
    @SerializedName("module_type")
    val moduleType: String,
    @SerializedName("module_name")
    val moduleName: String,
    val sort: Int,
    // 是否设置审批流程
    @SerializedName("is_set")
    val isSet: Int,
    @SerializedName("is_oa")
    val isOa: Int
): Serializable
