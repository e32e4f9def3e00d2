package com.jz.workspace.ui.company.bean

import java.io.Serializable

/**
 * 项目级权限模块
 */
data class ProjectModulesBean(
    var modules: Modules? = null,
    /** 是否自定义项目权限 */
    var permission_customized: Boolean? = null,
) : Serializable
