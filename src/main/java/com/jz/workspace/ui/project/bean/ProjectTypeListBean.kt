package com.jz.workspace.ui.project.bean

import java.io.Serializable

/**
 * 项目类型列表
 */
data class ProjectTypeListBean(
    var list: ArrayList<ProjectTypeBean>? = null,
    var total: Int? = null,
) : Serializable
