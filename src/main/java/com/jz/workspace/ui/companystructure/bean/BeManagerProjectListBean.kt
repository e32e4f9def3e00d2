package com.jz.workspace.ui.companystructure.bean

import java.io.Serializable

/**
 * 成员所管理的项目
 */
data class BeManagerProjectListBean(
    var pid: Int? = null,
    var name: String? = null,
) : Serializable
