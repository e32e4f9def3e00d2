package com.jz.workspace.ui.labor.bean

import java.io.Serializable

/**
 * 工人的奖惩记录
 */
data class LaborRewardBean(
    var list: List<LaborRewardListBean>? = null,
    var extend: LaborRewardExtendBean? = null,
    var page: Int? = null,
    var total: Int? = null,
) : Serializable

/**
 * 一条奖惩记录
 */
data class LaborRewardListBean(
    var id: Int? = null,
    /** 1 奖励，2 惩罚 */
    var type: Int? = null,
    var amount: String? = null,
    var reason: String? = null,
    var create_time: Long? = null,
    var project: LaborListShitChildBean? = null,
) : Serializable

/**
 * 奖惩汇总
 */
data class LaborRewardExtendBean(
    var reward_amount: String? = null,
    var punish_amount: String? = null,
) : Serializable
