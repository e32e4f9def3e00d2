/*
 * Finds an ARouter-registered service by class, and turns a missing registration or any lookup
 * exception into null.
 */
package com.jz.common.provider

import com.alibaba.android.arouter.launcher.ARouter

object ServiceHelper {

    /**
     * 获取 ARouter 注册的服务，未注册时为 null
     */
    @JvmStatic
    fun <T> getServiceProvider(clazz: Class<T>): T? {
        return try {
            ARouter.getInstance().navigation(clazz)
        } catch (e: Exception) {
            null
        }
    }
}
