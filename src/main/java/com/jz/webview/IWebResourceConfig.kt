package com.jz.webview

/**
 * A null cacheHosts caches nothing, a null or empty assetsResourceDirName means "h5-resources",
 * and a null filterResourceTypes removes nothing.
 */
interface IWebResourceConfig {

    /**
     * http 磁盘缓存目录名称
     */
    fun httpCacheDirName(): String?

    fun httpCacheSize(): Long?

    /**
     * 缓存超时时间
     */
    fun httpTimeout(): Long?

    /**
     * 配置缓存的图片或者js等资源host数组
     */
    fun cacheHosts(): List<String>?

    /**
     * 程序是否使用该资源目录下对应文件名称的本地资源
     * @return 指定 assets 目录下的 资源文件夹 名字
     */
    fun assetsResourceDirName(): String?


    /**
     * 如果不需要缓存指定类型资源，配置需要不被资源类型名称set
     * @return 资源类型名称set（例：png,js,json 等）
     */
    fun filterResourceTypes(): Set<String>?
}
