package com.jz.workspace.ui.company.bean

import java.io.Serializable

/**
 * 某个角色的权限模块
 */
data class RoleModulesBean(
    var modules: Modules? = null,
    /** 是否常驻 */
    var resident: Boolean? = null,
) : Serializable
