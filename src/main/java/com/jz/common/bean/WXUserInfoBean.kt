/*
 * Carries a single unionId, which is null until set.
 */
package com.jz.common.bean

/**
 * 微信用户信息
 */
class WXUserInfoBean {
    var unionId: String? = null
}
