/*
 * Gson request body that carries a project status name and its numeric status value.
 */
package com.jz.workspace.bean.req

import com.google.gson.annotations.SerializedName

data class ProjectStatusReq(
    @SerializedName("name")
    var name: String?,
    @SerializedName("status")
    var status: Int?
)
