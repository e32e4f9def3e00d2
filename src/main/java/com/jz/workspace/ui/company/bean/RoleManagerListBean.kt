package com.jz.workspace.ui.company.bean

import java.io.Serializable

/**
 * 角色管理列表
 */
data class RoleManagerListBean(
    var list: List<RoleBean>? = null,
    var identity: List<RoleBean>? = null,
    var roles: List<RoleBean>? = null,
) : Serializable
