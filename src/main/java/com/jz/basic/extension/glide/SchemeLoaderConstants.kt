/*
 * Holds the scheme and host of generated text-picture links and builds such links.
 */
package com.jz.basic.extension.glide

import android.net.Uri

/**
 * [com.jz.basic.extension.glide.loader.SchemeModelLoader]处理的链接
 */
object SchemeLoaderConstants {

    const val SCHEME = "gene"

    const val HOST_RASTERIZE_TEXT = "rasterize.text"

    /**
     * 以文字画出的头像：gene://rasterize.text/center?payload=名字&border=边框宽&radius=圆角
     */
    @JvmStatic
    fun buildTextProfilePictureLink(name: String?, borderWidth: Int? = null, cornerRadius: Int? = null): Uri =
        Uri.Builder().scheme(SCHEME).authority(HOST_RASTERIZE_TEXT).path("/center").apply {
            // A null name gives an empty payload, and a null border or radius leaves that
            // parameter out: name Li with border 2 and no radius gives the query
            // payload=Li&border=2.
            appendQueryParameter("payload", name ?: "")
            borderWidth?.let { appendQueryParameter("border", it.toString()) }
            cornerRadius?.let { appendQueryParameter("radius", it.toString()) }
        }.build()
}
