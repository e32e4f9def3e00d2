/*
 * Holds the selectable approval roles, each with a nullable id and name, all Serializable.
 */
package com.jz.workspace.ui.organizationalstructure.bean

import java.io.Serializable

/**
 * 可选的审批角色
 */
data class ApprovalRoleBean(
    var list: List<Role>? = null,
) : Serializable {
    data class Role(
        var id: Int? = null,
        var name: String? = null,
    ) : Serializable
}
