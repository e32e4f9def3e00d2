/*
 * Builds chooser intents that send a local file or image to other apps. Each one wraps the file in
 * a FileProvider content URI on Android N and later, or in a file URI before that. It then grants
 * read access to every package that can handle the intent. The document variant picks a MIME type
 * from FileUtils checks on the path, while the image variant always uses image/jpeg.
 */
package com.jz.common.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.jz.common.global.AppGlobal
import droidninja.filepicker.utils.FileUtils
import java.io.File

object OpenFileUtil {

    @JvmStatic
    @JvmOverloads
    fun getDocumentFileIntent(path: String?, action: String? = Intent.ACTION_SEND): Intent {
        // Stays null on Android N and later when no path is given.
        var outUri: Uri? = null
        val file = path?.let { File(it) }
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // A null action falls back to ACTION_SEND, matching the default.
        intent.action = action ?: Intent.ACTION_SEND
        // From Android N, file URIs cannot be shared with other apps, hence the FileProvider URI
        // and the read-grant flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (file != null) {
                outUri = FileProvider.getUriForFile(AppGlobal.instance.application, AppUtil.appFileProvider, file)
            }
        } else {
            outUri = Uri.fromFile(file)
        }

        // The query runs before data and type are set, so it matches handlers by action and
        // category alone. Each matching package gets a read grant on the URI.
        val resInfoList = AppGlobal.instance.application.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            AppGlobal.instance.application.grantUriPermission(packageName, outUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        intent.putExtra(Intent.EXTRA_STREAM, outUri)
        if (FileUtils.isTxtFile(path)) {
            intent.setDataAndType(outUri, "text/plain")
        } else if (FileUtils.isDocFile(path)) {
            intent.setDataAndType(outUri, "application/msword")
        } else if (FileUtils.isExcelFile(path)) {
            intent.setDataAndType(outUri, "application/vnd.ms-excel")
        } else if (FileUtils.isPPTFile(path)) {
            intent.setDataAndType(outUri, "application/vnd.ms-powerpoint")
        } else if (FileUtils.isPDFFile(path)) {
            intent.setDataAndType(outUri, "application/pdf")
        } else {
            intent.setDataAndType(outUri, "*/*")
        }

        return Intent.createChooser(intent, "打开文件")
    }

    //    分享图片
    @JvmStatic
    fun getPicFileIntent(file: File): Intent {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.action = Intent.ACTION_SEND
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            uri = FileProvider.getUriForFile(AppGlobal.instance.application, AppUtil.appFileProvider, file)
        } else {
            uri = Uri.fromFile(file)
        }

        val resInfoList = AppGlobal.instance.application.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            AppGlobal.instance.application.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The type is fixed, whatever the file's real format.
        intent.setDataAndType(uri, "image/jpeg")
        return Intent.createChooser(intent, "图片分享")
    }
}
