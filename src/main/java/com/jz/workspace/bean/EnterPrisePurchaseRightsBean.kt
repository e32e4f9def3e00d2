/*
 * Response for the company's purchased package rights. The numeric status is mapped onto
 * CompanyAuthStatus.
 */
package com.jz.workspace.bean

import java.io.Serializable

/**
 * 企业购买的套餐权益
 */
data class EnterPrisePurchaseRightsBean(
    /** 是否展示购买企业认证入口，0 不展示 */
    var show_buy_enterprise_auth: Int? = null,
    /** 套餐状态：0 未购买，1 已购买，2 已过期，3 赠送 */
    var status: Int? = null,
    /** 人数上限 */
    var limit_num: Int? = null,
    /** 套餐名称 */
    var combo_name: String? = null,
    /** 到期时间（秒） */
    var expire_time: Long = 0,
    /** 1 旧版企业套餐：不能在此续购，只提示 old_combo_notice_text */
    var is_old_enterprise_combo: Int? = null,
    var old_combo_notice_text: String? = null,
) : Serializable {

    val companyAuthStatus: CompanyAuthStatus
        get() = when (status) {
            1 -> CompanyAuthStatus.PURCHASED
            2 -> CompanyAuthStatus.OVERDUE
            3 -> CompanyAuthStatus.GIFT
            else -> CompanyAuthStatus.NONE
        }
}
