package com.jz.workspace.ui.project.bean

import com.jz.workspace.bean.dto.unit.NumberUnitNewDto
import java.io.Serializable

/**
 * 项目单位列表
 */
data class ProjectUnitListBean(
    var list: List<NumberUnitNewDto>? = null,
    var total: Int? = null,
) : Serializable
