package com.jz.workspace.ui.labor.bean

import java.io.Serializable

/**
 * 工人基础配置：工种列表
 */
data class WorkerBaseConfigBean(
    var work_type: List<LaborListShitChildBean>? = null,
) : Serializable
