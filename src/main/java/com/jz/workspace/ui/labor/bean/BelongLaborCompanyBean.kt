package com.jz.workspace.ui.labor.bean

import java.io.Serializable

/**
 * 所属劳务公司（参建单位）
 */
data class BelongLaborCompanyBean(
    var id: Int? = null,
    var unit_name: String? = null,
    var isSelect: Boolean = false,
    /** “全部”选项 */
    var isDefault: Boolean = false,
) : Serializable
