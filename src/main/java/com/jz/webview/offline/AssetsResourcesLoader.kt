/*
 * Builds a map from bare file name to assets path for files whose suffix is in
 * WebLocalResourceHelper.resourcesType. It scans the chosen assets folder and one level of
 * subfolders. Entries whose names contain a dot count as files and the rest as folders. The map
 * lives in this object, so results from repeated calls add up.
 */
package com.jz.webview.offline

import android.content.Context
import androidx.collection.ArrayMap
import com.jz.webview.WebLocalResourceHelper

object AssetsResourcesLoader {
    private const val ASSETS_RESOURCE_DIR = "h5-resources"

    private val resources = ArrayMap<String, String>()

    fun loadResources(context: Context, assetsResourceDirName: String?): Map<String, String> {
        val path = if (assetsResourceDirName.isNullOrEmpty()) ASSETS_RESOURCE_DIR else assetsResourceDirName
        val fileNames = context.assets.list(path)
        fileNames?.forEach { parentFileName ->
            if (parentFileName.contains(".")) {
                addResource(path, parentFileName)
            } else {
                val childPath = "$path/$parentFileName"
                context.assets.list(childPath)?.forEach { fileName ->
                    if (fileName.contains(".")) {
                        addResource(childPath, fileName)
                    }
                }
            }
        }

        return resources
    }

    private fun addResource(
        parentDirPath: String, fileName: String
    ) {
        // The suffix is the text after the last dot, so "a.min.js" gives "js".
        val stuffix = fileName.split(".").last()
        if (WebLocalResourceHelper.resourcesType.contains(stuffix)) {
            // Keyed by bare name, so the same name in two folders keeps the later path.
            resources[fileName] = "$parentDirPath/$fileName"
        }
    }
}
