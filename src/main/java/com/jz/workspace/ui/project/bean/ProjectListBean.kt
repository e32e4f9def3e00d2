package com.jz.workspace.ui.project.bean

import java.io.Serializable

/**
 * 项目列表
 */
data class ProjectListBean(
    var list: List<ProjectBean>? = null,
    var total: Int? = null,
) : Serializable
