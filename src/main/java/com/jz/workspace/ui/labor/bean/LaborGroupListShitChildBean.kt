/*
 * Group filter item for ListShitBean pickers; an item with no id counts as the default, which
 * createDefault builds with the shared default name.
 */
package com.jz.workspace.ui.labor.bean

import java.io.Serializable

/**
 * 筛选条件里的一个班组
 */
data class LaborGroupListShitChildBean(
    var name: String = "",
    /** 班组长名称 */
    var leaderName: String = "",
    var id: Int? = null,
    var select: Boolean = false,
    /** 项目班组 id */
    var projectWorkingTeamId: Int? = null,
) : ListShitBean, Serializable {

    override fun getItemName(): String = name

    override fun isSelect(): Boolean = select

    override fun changeSelect(newStatus: Boolean) {
        select = newStatus
    }

    /**
     * Any item without an id is treated as the default, not only one made by createDefault.
     */
    override fun isDefault(): Boolean = id == null

    companion object {
        @JvmStatic
        fun createDefault(): LaborGroupListShitChildBean = LaborGroupListShitChildBean(LaborListShitChildBean.DEFAULT_NAME)
    }
}
