package com.jz.workspace.ui.company.bean

import java.io.Serializable

/**
 * 角色详情
 */
data class RoleDetailBean(
    var id: Int? = null,
    var name: String? = null,
    var enterprise_modules: Modules? = null,
    var project_modules: Modules? = null,
) : Serializable
