/*
 * Nests teams by holding sub-teams in child, each itself a full team bean; Leader is Serializable
 * too, because serializing a team carries its leader along.
 */
package com.jz.workspace.ui.labor.bean

import java.io.Serializable

/**
 * 班组（劳务群）列表项：level 0 为一级班组，child 为其下的子班组
 */
data class LaborManageListBean(
    var id: Int? = null,
    var name: String? = null,
    /** 班组长 */
    var leader: Leader? = null,
    var level: Int = 0,
    var child: List<LaborManageListBean>? = null,
    /** 项目班组 id */
    var project_working_team_id: Int? = null,
    /** 是否展开子班组（仅界面状态） */
    var isExpand: Boolean = false,
) : Serializable {

    data class Leader(
        var uid: Int? = null,
        var name: String? = null,
    ) : Serializable
}
