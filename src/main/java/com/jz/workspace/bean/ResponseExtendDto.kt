package com.jz.workspace.bean

import java.io.Serializable

/**
 * 发送验证码的返回：验证码 id
 */
data class ResponseExtendDto(
    var captcha_id: String? = null,
) : Serializable
