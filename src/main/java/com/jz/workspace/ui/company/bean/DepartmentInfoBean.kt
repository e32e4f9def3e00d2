package com.jz.workspace.ui.company.bean

import java.io.Serializable

/**
 * 部门详情
 */
data class DepartmentInfoBean(
    var id: String? = null,
    var name: String? = null,
    var parent_id: String? = null,
    var user_count: Int? = null,
) : Serializable
