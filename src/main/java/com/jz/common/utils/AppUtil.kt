/*
 * Gives the FileProvider authority, which is the package name followed by ".fileprovider".
 */
package com.jz.common.utils

import com.jz.common.global.AppGlobal

object AppUtil {

    /**
     * 应用 FileProvider 的 authority
     */
    @JvmStatic
    val appFileProvider: String
        get() = AppGlobal.instance.application.packageName + ".fileprovider"
}
