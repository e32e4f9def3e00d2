/*
 * Serializable so LoginActiveActivity can pass it as an Intent extra; every field is nullable,
 * createDate included.
 */
package com.jz.user.i.bean

import java.io.Serializable

/**
 * 员工激活申请信息：adminAuditStatus 1 通过，2 未通过，其他 审核中
 */
class UserStatusBean : Serializable {
    var adminAuditStatus: Int? = null
    var username: String? = null
    var job: String? = null
    var telephone: String? = null
    var companyName: String? = null
    var addr: String? = null
    var cityCode: String? = null
    var staffScope: Int? = null
    var content: String? = null
    var createDate: Long? = null
}
