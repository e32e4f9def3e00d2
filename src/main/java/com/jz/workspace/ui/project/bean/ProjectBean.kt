package com.jz.workspace.ui.project.bean

import java.io.Serializable

/**
 * 项目（单位可见的项目）
 */
data class ProjectBean(
    var group_id: String? = null,
    var group_name: String? = null,
    var class_type: String? = null,
    /** 项目已删除 */
    var is_deleted: Boolean = false,
    var isSelected: Boolean = false,
) : Serializable
