package com.jz.workspace.ui.company.bean

import java.io.Serializable

/**
 * 角色管理列表：身份 + 角色
 */
data class RoleManagerListBean(
    var identity: List<RoleBean>? = null,
    var roles: List<RoleBean>? = null,
) : Serializable
