/*
 * Mutable record whose four fields all start null; nothing here checks them.
 */
package com.jz.sign.ui.bean

/**
 * 异常考勤记录（可补签）：sign_type 1 上班、2 下班，time 应签时间（秒）
 */
class AdditionalSignaturesListBean {
    var sign_type: Int? = null
    var time: Long? = null
    var date: String? = null
    var status: Int? = null
}
