/*
 * File helpers for the export folder path, for creating, copying and deleting files, and for
 * sorting document files by extension. The preview check passes the path through extensionIn once
 * for each document type, and each pass reads the extension with getFileExtension.
 */
package com.jz.common.utils

import java.io.File

object FileUtils {

    /** 导出表格的目录 */
    @JvmStatic
    val FILE_EXCEL: String
        get() = FilePathHelper.EXCEL_DIR

    /**
     * 在 dirPath 下建文件（已有的先删掉），成功返回文件路径，失败返回 null
     */
    @JvmStatic
    fun makeFileWithPath(dirPath: String, fileName: String): String? {
        return try {
            val dir = File(dirPath)
            // Missing parent folders are created first.
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, fileName)
            // Deleting first lets createNewFile succeed and leave a new empty file; a false result
            // gives null.
            if (file.exists()) file.delete()
            if (file.createNewFile()) file.absolutePath else null
        } catch (e: Exception) {
            LogPrintUtils.e("FileUtils", e)
            null
        }
    }

    /**
     * 复制文件，成功返回 true
     */
    @JvmStatic
    fun copyFile(srcPath: String, destPath: String): Boolean {
        return try {
            // overwrite replaces an existing target. A missing source or an IO error is logged and
            // gives false.
            File(srcPath).copyTo(File(destPath), overwrite = true)
            true
        } catch (e: Exception) {
            LogPrintUtils.e("FileUtils", e)
            false
        }
    }

    /**
     * 删除临时目录
     */
    @JvmStatic
    fun deletedTempDir() {
        // Removes the temp folder and everything in it, and ignores the result.
        File(FilePathHelper.TEMP_DIR).deleteRecursively()
    }

    /**
     * 扩展名（不含点），没有时为空字符串
     */
    @JvmStatic
    fun getFileExtension(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        // Only the last path part is checked, so a dot in a folder name is ignored: "/a.b/readme"
        // gives "" and "x.tar.gz" gives "gz".
        val name = path.substringAfterLast(File.separatorChar)
        val dot = name.lastIndexOf('.')
        return if (dot < 0) "" else name.substring(dot + 1)
    }

    private fun isTxtFile(path: String?) = extensionIn(path, "txt")

    private fun isDocFile(path: String?) = extensionIn(path, "doc", "docx")

    private fun isExcelFile(path: String?) = extensionIn(path, "xls", "xlsx")

    private fun isPPTFile(path: String?) = extensionIn(path, "ppt", "pptx")

    private fun isPDFFile(path: String?) = extensionIn(path, "pdf")

    /**
     * 可在线预览的文档：txt、word、excel、ppt、pdf
     */
    @JvmStatic
    fun isPreviewFile(path: String?): Boolean {
        return isTxtFile(path) || isDocFile(path) || isExcelFile(path) || isPPTFile(path) || isPDFFile(path)
    }

    private fun extensionIn(path: String?, vararg extensions: String): Boolean {
        // The extension is lowercased, so "Report.PDF" counts as pdf.
        val extension = getFileExtension(path).lowercase()
        return extensions.contains(extension)
    }
}
