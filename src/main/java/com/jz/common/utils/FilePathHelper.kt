/*
 * Builds app folder paths, each ending with a separator, under the app's external files folder.
 */
package com.jz.common.utils

import com.jz.common.global.AppGlobal
import java.io.File

/**
 * 应用文件目录，都在应用自己的存储目录下，结尾带分隔符
 */
object FilePathHelper {

    private val ROOT_DIR: String
        get() {
            val application = AppGlobal.instance.application
            // Falls back to internal files when external storage is unavailable. The path is
            // recomputed on each access, and folders are not created here.
            val root = application.getExternalFilesDir(null) ?: application.filesDir
            return root.absolutePath + File.separator
        }

    /** 临时文件 */
    val TEMP_DIR: String
        get() = ROOT_DIR + "temp" + File.separator

    /** 图片（裁剪等） */
    val WXL_DIR: String
        get() = ROOT_DIR + "image" + File.separator

    /** 导出的表格 */
    val EXCEL_DIR: String
        get() = ROOT_DIR + "excel" + File.separator
}
