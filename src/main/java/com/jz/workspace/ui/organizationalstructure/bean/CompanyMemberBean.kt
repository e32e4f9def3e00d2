package com.jz.workspace.ui.organizationalstructure.bean

import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import java.io.Serializable

/**
 * 人员管理的成员列表
 */
data class CompanyMemberBean(
    var list: List<CompanyUserBean>? = null,
    var total: Int? = null,
) : Serializable
