package com.jz.workspace.selector.bean

import com.google.gson.annotations.SerializedName

/**
 * 人员选择器中项目的信息，在选择器中使用精简后的信息为主
 */
data class ProjectWithMemberBean(

        @SerializedName("id")
        var id: Long?,

        @SerializedName("name")
        var name: String?,

        @SerializedName("members_info")
        var members: List<MemberBriefBean>?,

        @SerializedName("real_role")
        var role: Int?,

        @SerializedName("manager_id")
        var managerId: Long?
)
