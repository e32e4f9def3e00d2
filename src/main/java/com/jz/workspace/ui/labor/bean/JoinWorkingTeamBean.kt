package com.jz.workspace.ui.labor.bean

import java.io.Serializable

/**
 * 工人加入的班组
 */
data class JoinWorkingTeamBean(
    var id: Int? = null,
    var name: String? = null,
) : Serializable
