package com.jz.workspace.ui.cloud.bean

import java.io.Serializable

/**
 * 企业当前生效的套餐
 */
data class EffectiveCorporateBean(
    var combo_name: String? = null,
    var limit_num: Int? = null,
    /** 到期时间（秒） */
    var expire_time: Long? = null,
    /** 是否已过期 */
    var is_expired: Boolean? = null,
) : Serializable
