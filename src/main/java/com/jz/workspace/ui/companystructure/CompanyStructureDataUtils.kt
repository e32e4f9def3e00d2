/*
 * Prepares organization data for display. getCompanyStructureData attaches users to each
 * department by matching department_ids and places the tree under one root that holds all users.
 * childDepartmentSize walks a subtree to count its members, how many of them are selected, and how
 * many cannot be selected. Both functions read and change the users lists on the beans in place.
 */
package com.jz.workspace.ui.companystructure

import com.jz.workspace.ui.companystructure.bean.CompanyStructureBean
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean

/**
 * 组织架构数据：把成员按 department_ids 放进部门树，统计部门（含子部门）的人数
 */
class CompanyStructureDataUtils {
    companion object {

        /**
         * 把成员放进部门树；返回的第一个元素是企业本身（level 0），其下是一级部门，
         * 企业节点的 users 是全部成员（接口没有返回企业节点时补一个）
         */
        fun getCompanyStructureData(
            departments: List<CompanyStructureBean>?,
            users: List<CompanyUserBean>?,
        ): List<CompanyStructureBean>? {
            // A null department list returns null, while null users are treated as an empty list.
            departments ?: return null
            val allUsers = users.orEmpty()
            departments.forEach { fillUsers(it, allUsers) }
            // A lone level-0 node is used as the company root. Otherwise a new root is created
            // with the given departments as its children.
            val root = if (departments.size == 1 && departments[0].level == 0) {
                departments[0]
            } else {
                CompanyStructureBean().apply { child_departments = departments.toMutableList() }
            }
            root.users = allUsers.toMutableList()
            return listOf(root)
        }

        private fun fillUsers(department: CompanyStructureBean, users: List<CompanyUserBean>) {
            // Level-0 nodes are skipped here because the root is given all users afterwards.
            if (department.level != 0) {
                department.users = users.filter { it.department_ids.contains(department.id) }.toMutableList()
            }
            department.child_departments?.forEach { fillUsers(it, users) }
        }

        /**
         * 部门及其子部门的成员（按 id 去重）
         */
        private fun allUsers(department: CompanyStructureBean, result: LinkedHashSet<CompanyUserBean>) {
            // Adds the node's own users before recursing into its children, so the set follows a
            // depth-first order.
            result.addAll(department.users)
            department.child_departments?.forEach { allUsers(it, result) }
        }

        /**
         * @return 人数、已选人数、不可选（已存在的）人数
         */
        fun childDepartmentSize(department: CompanyStructureBean): Triple<Int, Int, Int> {
            val users = LinkedHashSet<CompanyUserBean>()
            allUsers(department, users)
            // Only selectable members are counted as selected. The third number counts members
            // that cannot be selected, whatever their select flag is.
            val selected = users.count { it.isSelect && it.isEnableSelect }
            val candidate = users.count { !it.isEnableSelect }
            return Triple(users.size, selected, candidate)
        }
    }
}
