package com.jz.workspace.ui.project.bean

import java.io.Serializable

/**
 * 项目成员详情
 */
data class ProjectMemberInfoBean(
    var id: Int? = null,
    var uid: Int? = null,
    var name: String? = null,
    var avatar: String? = null,
    var phone: String? = null,
    var is_manager: Boolean? = null,
    var roles: List<com.jz.workspace.ui.company.bean.RoleListBean>? = null,
) : Serializable
