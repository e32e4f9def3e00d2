package com.jz.workspace.ui.project.bean

import java.io.Serializable

/**
 * 项目类型；id 为 -1 的是“全部”
 */
data class ProjectTypeBean @JvmOverloads constructor(
    var id: Int = 0,
    var type_name: String? = null,
    var isSelected: Boolean = false,
) : Serializable
