package com.jz.workspace.ui.labor.bean

import java.io.Serializable

/**
 * 劳务自定义字段
 */
data class LaborCustomFieldBean(
    var id: Int? = null,
    var name: String? = null,
) : Serializable
