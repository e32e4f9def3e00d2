/*
 * Role or identity entry exposed through ListShitBean; a null name reads as empty and a null
 * selection as unselected.
 */
package com.jz.workspace.ui.company.bean

import com.jz.workspace.ui.labor.bean.ListShitBean

import java.io.Serializable

data class RoleBean(
    val id: Int,
    var name: String?,//角色名称
    var count: Int?,//人数
    var select: Boolean? = false,//是否选择
) : Serializable, ListShitBean {

    override fun getItemName(): String {
        return name ?: ""
    }

    override fun isSelect(): Boolean {
        return select ?: false
    }

    override fun changeSelect(newStatus: Boolean) {
        select = newStatus
    }

    /**
     * Only id decides equality, matching hashCode, so copies with the same id but different name,
     * count or select are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RoleBean

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id
    }

    override fun isDefault(): Boolean {
        return false
    }

}
