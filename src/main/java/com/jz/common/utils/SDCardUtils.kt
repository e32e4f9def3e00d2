/*
 * Copies picked content uris into a cache folder the app can read, keeping the displayed name.
 * displayName reads the provider's name column and falls back to the uri's last segment.
 */
package com.jz.common.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File

object SDCardUtils {

    /**
     * 把选中的文件（content uri）复制到应用可读的目录，保留文件名，发出复制后的路径。
     * 在 io 线程执行；某个文件复制失败时整体失败。
     */
    @JvmStatic
    fun saveExternalFileCanReadDir(context: Context, uris: List<Uri>): Observable<List<String>> {
        // Runs on the io scheduler. The first failed copy ends the stream with an error, and no
        // partial list is emitted.
        return Observable.fromCallable { uris.map { copyToReadableDir(context, it) } }
            .subscribeOn(Schedulers.io())
    }

    /**
     * 复制一个文件，返回新路径
     */
    @JvmStatic
    fun copyToReadableDir(context: Context, uri: Uri): String {
        // file uris are not copied; their path is returned as it is.
        if (uri.scheme == "file") {
            return uri.path ?: throw IllegalArgumentException("文件不存在")
        }
        // A fresh nanoTime subfolder for each file keeps two files with the same name apart.
        val dir = File(context.cacheDir, "select_files/" + System.nanoTime()).apply { mkdirs() }
        // Only the part after the last slash is used, and an empty name, "." or ".." becomes
        // "file". Example: "docs/a.pdf" gives a.pdf.
        val file = File(dir, displayName(context, uri).substringAfterLast('/').takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: "file")
        // A null stream throws instead of writing an empty file.
        val input = context.contentResolver.openInputStream(uri) ?: throw IllegalArgumentException("文件无法读取")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }

    private fun displayName(context: Context, uri: Uri): String {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val name = cursor.getString(0)
                if (!name.isNullOrEmpty()) return name
            }
        }
        return uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotEmpty() } ?: "file"
    }
}
