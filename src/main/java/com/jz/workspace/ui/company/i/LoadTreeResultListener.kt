/*
 * Receives the loaded department tree, which may be null.
 */
package com.jz.workspace.ui.company.i

import com.jz.workspace.ui.company.bean.DepartmentItemBean

/**
 * 部门树加载结果
 */
interface LoadTreeResultListener {
    fun showTree(departmentTree: List<DepartmentItemBean>?)
}
