/*
 * Turns image references from the server into loadable addresses and loads them with Glide.
 * transformRes keeps local paths and full URLs, prefixes bare storage paths with the image host,
 * and passes network URLs through HostRedirect. transformThumbnail adds a resize parameter to that
 * result.
 */
package com.jz.common.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jz.basic.network.HostRedirect
import com.jz.common.net.SchemeHost

/**
 * 图片地址转换与加载。后台只给存储路径时，补上图片域名。
 */
object CommonImageLoader {

    /** 缩略图处理参数 */
    private const val THUMBNAIL_PROCESS = "x-oss-process=image/resize,m_lfit,w_300"

    /**
     * 完整地址：http(s)、file、本地路径原样返回，其他当作存储路径加上图片域名
     */
    @JvmStatic
    fun transformRes(res: String?): String {
        if (res.isNullOrEmpty()) return ""
        // Local file, storage and content references come back unchanged and skip host rewriting.
        if (res.startsWith("file") || res.startsWith("/storage") || res.startsWith("content")) return res
        // Example: "/img/a.jpg" becomes IMAGE_OSS_PRE followed by "img/a.jpg".
        val url = if (res.startsWith("http")) res else SchemeHost.IMAGE_OSS_PRE + res.removePrefix("/")
        return HostRedirect.rewrite(url)
    }

    /**
     * 缩略图地址：网络图片加上缩略处理参数
     */
    @JvmStatic
    fun transformThumbnail(res: String?): String {
        val url = transformRes(res)
        // Local addresses, and URLs that already carry a processing parameter, come back without
        // another one added.
        if (!url.startsWith("http") || url.contains("x-oss-process")) return url
        return url + (if (url.contains("?")) "&" else "?") + THUMBNAIL_PROCESS
    }

    @JvmStatic
    fun loadNormalInto(imageView: ImageView, res: String?) {
        Glide.with(imageView).load(transformRes(res))
            .into(imageView)
    }

    @JvmStatic
    fun loadThumbnailInto(imageView: ImageView, res: String?) {
        Glide.with(imageView).load(transformThumbnail(res))
            .into(imageView)
    }
}
