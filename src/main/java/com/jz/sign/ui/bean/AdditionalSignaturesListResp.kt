/*
 * Wraps the record list, which stays null until something sets it.
 */
package com.jz.sign.ui.bean

/**
 * 异常考勤记录列表
 */
class AdditionalSignaturesListResp {
    var list: MutableList<AdditionalSignaturesListBean>? = null
}
