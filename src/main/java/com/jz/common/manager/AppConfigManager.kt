/*
 * Reads the version name, the version code and manifest meta-data such as the channel from the
 * package manager; the version lookups return null if the package is not found.
 */
package com.jz.common.manager

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object AppConfigManager {

    fun getVersionName(context: Context): String? {
        var version: String? = null
        try {
            val packageManager = context.packageManager
            val packInfo = packageManager.getPackageInfo(context.packageName, 0)
            version = packInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // 未找到包信息时返回 null
        }

        return version
    }

    fun getVersionCode(context: Context): String? {
        var version: String? = null
        try {
            // From API 28 longVersionCode replaces the deprecated versionCode and also carries
            // versionCodeMajor in its upper bits, so with major 0 and code 42 both branches yield
            // "42".
            version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageManager = context.packageManager
                val packInfo = packageManager.getPackageInfo(context.packageName, 0)
                packInfo.longVersionCode.toString()
            } else {
                val packageManager = context.packageManager
                val packInfo = packageManager.getPackageInfo(context.packageName, 0)
                packInfo.versionCode.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // 未找到包信息时返回 null
        }

        return version
    }

    fun getChannel(context: Context): String? {
        return getMetaValue(context, "BaiduMobAd_CHANNEL")
    }

    /**
     * Falls back to defaultValue when the key is missing or the manifest has no meta-data.
     */
    fun getMetaValue(context: Context, key: String?, defaultValue: String): String {
        val metaData = getMetaValue(context, key)
        return metaData ?: defaultValue
    }

    fun getMetaValue(context: Context, key: String?): String? {
        // metaData is null when the application declares no meta-data; Bundle.getString also gives
        // null when the key is absent or holds a non-string value.
        val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        return metaData?.getString(key)
    }
}
