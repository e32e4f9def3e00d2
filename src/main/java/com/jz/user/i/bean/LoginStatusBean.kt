/*
 * Mutable login result fields, all nullable except tourist, which is false until set; realname,
 * real_name and user_name are separate fields that nothing here merges.
 */
package com.jz.user.i.bean

/**
 * 登录返回的用户信息（手机号、一键、微信、游客登录）
 */
class LoginStatusBean {
    var uid: String? = null
    var token: String? = null
    var go_token: String? = null
    var realname: String? = null
    var real_name: String? = null
    var user_name: String? = null
    var telephone: String? = null
    var head_pic: String? = null
    var is_bind: Int? = null
    var is_new: Int? = null
    var verified: Int? = null
    var tourist: Boolean = false
}
