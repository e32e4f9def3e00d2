/*
 * Gson response describing a company: its id, name, class type, logo, auth and team status codes,
 * and linked group id. Every field is nullable, so any key missing from the JSON leaves its field
 * null.
 */
package com.jz.workspace.bean.resp

import com.google.gson.annotations.SerializedName

data class CompanyGenerateResp(
    //公司id
    @SerializedName("id")
    var id: String?,
    //公司名称
    @SerializedName("name")
    var name: String?,
    @SerializedName("class_type")
    var classType: String?,
    @SerializedName("logo")
    var logo: String?,
    //认证状态0未注册1已注册2审核中3未通过
    @SerializedName("auth_status")
    var authStatus: Int?,
    //团队状态1正常3封禁
    @SerializedName("status")
    var status: Int?,
    //群组id
    @SerializedName("group_id")
    var groupId:Long?
)
