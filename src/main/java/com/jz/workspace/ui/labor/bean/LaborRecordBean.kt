package com.jz.workspace.ui.labor.bean

import java.io.Serializable

/**
 * 工人的进退场记录
 */
data class LaborRecordBean(
    var list: List<LaborRecordListBean>? = null,
    var extend: LaborRecordExtendBean? = null,
    var page: Int? = null,
    var total: Int? = null,
) : Serializable

/**
 * 进退场记录的汇总
 */
data class LaborRecordExtendBean(
    /** 进场次数 */
    var enter_count: Int? = null,
    /** 退场次数 */
    var leave_count: Int? = null,
) : Serializable
