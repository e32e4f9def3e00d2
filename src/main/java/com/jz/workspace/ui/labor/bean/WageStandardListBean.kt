/*
 * Wraps the wage standard options, each only a nullable id and name.
 */
package com.jz.workspace.ui.labor.bean

import java.io.Serializable

/**
 * 工资标准列表
 */
data class WageStandardListBean(
    var list: List<WageStandard>? = null,
) : Serializable {
    data class WageStandard(
        var id: Int? = null,
        var name: String? = null,
    ) : Serializable
}
