/*
 * Builds a system document-picker request for the given MIME types and turns its result into a
 * list of URI strings. createIntent keeps the application context for parseResult, which falls
 * back to the global application. The picked content itself is not read here.
 */
package com.jz.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.StyleRes
import com.jz.common.global.AppGlobal

/**
 * 选择视频（或给定类型的文件），结果为选中文件的 uri 字符串；复制到应用目录由调用方在后台线程完成。
 *
 * @param themeRes 选择页的主题（系统选择页不使用）
 * @param isSingleFile 是否只选一个
 */
class OpenOtherVideoSelectContracts(
    @StyleRes private val themeRes: Int,
    private val isSingleFile: Boolean
) : ActivityResultContract<Array<String>, MutableList<String>>() {

    private var context: Context? = null

    override fun createIntent(context: Context, input: Array<String>): Intent {
        this.context = context.applicationContext
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, input)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !isSingleFile)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): MutableList<String> {
        val context = context ?: AppGlobal.instance.application
        // A cancelled pick, a missing result intent, or no context at all each yield an empty list
        // rather than null.
        if (resultCode != Activity.RESULT_OK || intent == null || context == null) return ArrayList()
        val uris = ArrayList<Uri>()
        intent.data?.let { uris.add(it) }
        intent.clipData?.let { clip ->
            for (i in 0 until clip.itemCount) {
                // The same URI can arrive both as data and in clipData, and this check keeps it
                // once. For example, data A with clip [A, B] gives [A, B], and a single-file
                // contract then keeps only A.
                clip.getItemAt(i).uri?.let { if (!uris.contains(it)) uris.add(it) }
            }
        }
        val picked = if (isSingleFile) uris.take(1) else uris
        return picked.mapTo(ArrayList()) { it.toString() }
    }
}
