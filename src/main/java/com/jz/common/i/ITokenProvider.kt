package com.jz.common.i

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 请求用的 token
 */
interface ITokenProvider : IProvider {
    /** 用户登录 token */
    fun readToken(): String?

    /** 当前企业的 go 服务 token */
    fun readTokenOfGoLang(): String?

    /** 用户的 go 服务 token，企业 token 为空时使用 */
    fun readTokenOfGoLangForUser(): String?
}
