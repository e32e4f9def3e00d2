package com.jz.workspace.ui.company.bean

import java.io.Serializable

/**
 * 部门树的一个节点
 */
data class DepartmentItemBean(
    var id: String? = null,
    var name: String? = null,
    var level: Int? = null,
    var child_departments: MutableList<DepartmentItemBean>? = null,
    var select: Boolean = false,
) : Serializable {
    /** 是否有子部门 */
    fun hasChildBool(): Boolean = !child_departments.isNullOrEmpty()
}
