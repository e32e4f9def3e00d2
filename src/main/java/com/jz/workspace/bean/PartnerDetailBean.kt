/*
 * Partner detail response. is_join is true only when join_status equals 1, so null counts as not
 * joined.
 */
package com.jz.workspace.bean

import java.io.Serializable

/**
 * 合伙人详情
 */
data class PartnerDetailBean(
    /** 1 已加入合伙人 */
    var join_status: Int? = null,
    /** 合伙人页面地址 */
    var jump_url: String? = null,
    /** 合伙人入口图片 */
    var img_url: String = "",
) : Serializable {
    fun is_join(): Boolean = join_status == 1
}
