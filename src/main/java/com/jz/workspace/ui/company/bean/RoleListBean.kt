package com.jz.workspace.ui.company.bean

import java.io.Serializable

/**
 * 成员的一个角色
 */
data class RoleListBean(
    var id: Int? = null,
    var name: String? = null,
) : Serializable
