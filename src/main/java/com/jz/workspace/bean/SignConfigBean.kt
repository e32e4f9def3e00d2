package com.jz.workspace.bean

import java.io.Serializable

/**
 * 审批签名配置
 */
data class SignConfigBean(
    /** 1 使用上次的签名 */
    var use_sign_url: Int = 0,
    /** 上次的签名图片 */
    var sign_url: String? = null,
) : Serializable
