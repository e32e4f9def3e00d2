/*
 * Decides which web resources may be served locally and shares that decision with the WebView
 * response code. init fills the host whitelist, loads the assets map, fills the extension set,
 * removes the configured filter types and then passes the config on to CacheHelper. resourcesType
 * is public because the assets loader reads it.
 */
package com.jz.webview

import android.content.Context
import com.jz.webview.cache.CacheHelper
import com.jz.webview.offline.AssetsResourcesLoader

object WebLocalResourceHelper {
    private val cacheHosts = ArrayList<String>()
    val resourcesType: MutableSet<String> = linkedSetOf()
    private var assetsResources: Map<String, String>? = null

    @JvmStatic
    fun init(context: Context, webResourceConfig: IWebResourceConfig) {
        setCanCacheHosts(webResourceConfig.cacheHosts())
        initLocalResources(context, webResourceConfig.assetsResourceDirName())
        initResourcesType()
        // Removal runs after the defaults are added, so any listed type drops out of canCache and
        // asset loading.
        webResourceConfig.filterResourceTypes()?.let {
            resourcesType.removeAll(it)
        }

        CacheHelper.instance().init(context, webResourceConfig)
    }

    @JvmStatic
    fun configUserAgent(userAgent: String?){
        CacheHelper.instance().configUserAgent(userAgent)
    }

    /**
     * 配置缓存的图片或者js等资源host数组
     *
     * @param hosts
     */
    @JvmStatic
    fun setCanCacheHosts(hosts: List<String>?) {
        cacheHosts.clear()
        if (!hosts.isNullOrEmpty()) {
            cacheHosts.addAll(hosts)
        }
    }

    /**
     * 加载 assets 中的本地资源
     *
     * @param assetsResourceDirName 资源文件夹名字
     */
    @JvmStatic
    fun initLocalResources(context: Context, assetsResourceDirName: String?) {
        assetsResources = AssetsResourcesLoader.loadResources(context, assetsResourceDirName)
    }

    @JvmStatic
    fun getLocalResourceFileName(fileName: String): String {
        // Gives the asset path for a bare file name, or an empty string when the name is unknown
        // or nothing was loaded.
        return assetsResources?.get(fileName) ?: ""
    }

    @JvmStatic
    fun isImgResource(fileName: String): Boolean {
        return fileName.endsWith("png") || fileName.endsWith("jpg") ||
                fileName.endsWith("jpeg") || fileName.endsWith("webp") ||
                fileName.endsWith("gif") || fileName.endsWith("svg") ||
                fileName.endsWith("ico")
    }

    @JvmStatic
    fun isFontsResource(fileName: String): Boolean {
        return fileName.endsWith("ttf") || fileName.endsWith("woff") || fileName.endsWith("eot")
    }

    @JvmStatic
    fun canCache(host: String?, fileName: String): Boolean {
        // The host must exactly match a whitelist entry and the name must end with ".<type>". For
        // example, "app.js" on a listed host gives true, but "a.woff" gives false even though woff
        // is in the set.
        return cacheHosts.contains(host) && existSuffix(fileName)
    }

    private fun existSuffix(fileName: String): Boolean {
        resourcesType.forEach {
            // Font files are rejected inside the loop, so ttf, woff and eot never pass however the
            // set is configured.
            if (!isFontsResource(fileName) && fileName.endsWith(".$it")) {
                return true
            }
        }
        return false
    }

    private fun initResourcesType() {
        resourcesType.add("js")
        resourcesType.add("css")
        resourcesType.add("json")
        resourcesType.add("png")
        resourcesType.add("gif")
        resourcesType.add("ico")
        resourcesType.add("jpg")
        resourcesType.add("jpeg")
        resourcesType.add("webp")
        resourcesType.add("svg")
        resourcesType.add("eot")
        resourcesType.add("ttf")
        resourcesType.add("woff")
    }
}
