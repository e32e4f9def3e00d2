package com.jz.workspace.bean

/**
 * 企业套餐状态
 */
enum class CompanyAuthStatus {
    /** 未购买 */
    NONE,

    /** 已购买（有效期内） */
    PURCHASED,

    /** 已过期 */
    OVERDUE,

    /** 赠送 */
    GIFT,
}
