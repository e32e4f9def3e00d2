package com.jz.workspace.bean

import java.io.Serializable

/**
 * 未开通的工作台模块 key
 */
data class UnauthorizedWorkspaceKeyBean(
    var enterprise_workbench_features: List<String>? = null,
    var project_workbench_features: List<String>? = null,
) : Serializable
