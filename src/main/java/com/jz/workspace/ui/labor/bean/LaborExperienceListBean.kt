package com.jz.workspace.ui.labor.bean

import java.io.Serializable

/**
 * 工人的从业经历
 */
data class LaborExperienceListBean(
    var id: Int? = null,
    var project: LaborListShitChildBean? = null,
    var working_team: LaborGroupListShitChildBean? = null,
    var enter_time: Long? = null,
    var leave_time: Long? = null,
    var work_types: List<LaborListShitChildBean>? = null,
) : Serializable
