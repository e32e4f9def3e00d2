package com.jz.workspace.ui.project.bean

import java.io.Serializable

/**
 * 新增/修改项目类型的返回
 */
data class ProjectTypeResponseBean(
    var id: Int? = null,
    var type_name: String? = null,
) : Serializable
