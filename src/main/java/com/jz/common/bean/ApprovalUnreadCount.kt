/*
 * Holds one nullable count, null until a value is assigned.
 */
package com.jz.common.bean

/**
 * 审批未读数
 */
class ApprovalUnreadCount {
    var count: Int? = null
}
