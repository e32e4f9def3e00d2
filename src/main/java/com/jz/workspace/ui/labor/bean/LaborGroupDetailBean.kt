package com.jz.workspace.ui.labor.bean

import java.io.Serializable

/**
 * 班组详情
 */
data class LaborGroupDetailBean(
    var id: Int? = null,
    var name: String? = null,
    var leader: LaborManageListBean.Leader? = null,
    var parent_id: Int? = null,
    var member_count: Int? = null,
) : Serializable
