package com.jz.workspace.ui.company.bean

import java.io.Serializable

/**
 * 数量统计的返回
 */
data class ResultNumBean(
    var num: Int? = null,
) : Serializable
