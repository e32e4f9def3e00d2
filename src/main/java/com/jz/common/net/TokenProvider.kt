/*
 * Registered at its ARouter path so the header interceptor can find it by interface. Each read
 * goes to its source on every call; nothing is cached here.
 */
package com.jz.common.net

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.i.ITokenProvider
import com.jz.common.repo.CommonCallServiceRepository

/**
 * 请求 token：登录 token 在用户存储（"jlongg" 的 "token"），go 服务 token 来自当前组织的获取结果
 */
@Route(path = "/common/provider/token")
class TokenProvider : ITokenProvider {

    /**
     * Nothing to set up, though ARouter calls this when it creates the provider.
     */
    override fun init(context: Context?) {
    }

    override fun readToken(): String? {
        // The empty default means a missing token is skipped by TokenFillInHeaderInterceptor, the
        // same as null.
        return DataStoreProxy.instance().getValue(KEY_TOKEN, "", STORE_USER)
    }

    override fun readTokenOfGoLang(): String? {
        return CommonCallServiceRepository.getTokenOfGoLang()
    }

    override fun readTokenOfGoLangForUser(): String? {
        // Returns exactly what readToken returns.
        return readToken()
    }

    companion object {
        private const val KEY_TOKEN = "token"
        private const val STORE_USER = "jlongg"
    }
}
