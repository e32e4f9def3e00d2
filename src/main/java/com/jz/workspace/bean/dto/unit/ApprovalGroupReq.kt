/*
 * Request body for creating or editing an approval group; Gson writes each field under its
 * snake_case key, with templates as ordered ids.
 */
package com.jz.workspace.bean.dto.unit

import com.google.gson.annotations.SerializedName

data class ApprovalGroupReq(
    /**
     * 分组名称
     */
    @SerializedName("group_name")
    var groupName: String? = null,
    /**
     * 分组id
     */
    @SerializedName("group_id")
    var groupId: Long? = null,
    /**
     * 模板id，排序集合
     */
    @SerializedName("templates")
    var templates: MutableList<Long?>? = null
)
