/*
 * Nullable id, title, content and jump URL for one popup, all null until assigned.
 */
package com.jz.common.bean

/**
 * 弹窗通知（“我的”页面等进入时弹出）
 */
class CommonPopoverBean {
    var id: Int? = null
    var title: String? = null
    var content: String? = null

    /** 点“查看”打开的网页，为空时只有“知道了” */
    var jump_url: String? = null
}
