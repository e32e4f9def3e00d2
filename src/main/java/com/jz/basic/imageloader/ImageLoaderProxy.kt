/*
 * Loads images with Glide through one shared instance; every load passes its optional
 * ImageLoaderOption through applyOption.
 */
package com.jz.basic.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener

/**
 * 图片加载（Glide）
 */
class ImageLoaderProxy private constructor() {

    fun loadInto(url: Any?, imageView: ImageView?, option: ImageLoaderOption?) {
        // A null ImageView is ignored; otherwise the view's own context is used for the Glide
        // request.
        imageView ?: return
        loadInto(imageView.context, url, imageView, option, null)
    }

    @JvmOverloads
    fun loadInto(
        context: Context,
        url: Any?,
        imageView: ImageView?,
        option: ImageLoaderOption?,
        requestListener: RequestListener<Drawable>? = null
    ) {
        imageView ?: return
        // A null option means a Drawable load; in bitmap mode the requestListener is not attached,
        // since it listens for Drawable results.
        if (option?.isAsBitmap == true) {
            Glide.with(context).asBitmap().load(url).applyOption(option).into(imageView)
        } else {
            Glide.with(context).load(url).applyOption(option).listener(requestListener).into(imageView)
        }
    }

    /** 预加载到缓存 */
    fun preloadUrl(context: Context, url: Any?, option: ImageLoaderOption?) {
        // preload fetches into Glide's caches without a target view, so a later load of the same
        // url and options can be served from cache.
        Glide.with(context).load(url).applyOption(option).preload()
    }

    private fun <T> RequestBuilder<T>.applyOption(option: ImageLoaderOption?): RequestBuilder<T> {
        var builder = this
        // Ids of 0 are skipped, so an option with nothing set leaves Glide's defaults in place.
        if (option != null && option.placeholderColorId != 0) {
            builder = builder.placeholder(option.placeholderColorId)
        }
        if (option != null && option.errorColorId != 0) {
            builder = builder.error(option.errorColorId)
        }
        return builder
    }

    companion object {
        private val INSTANCE = ImageLoaderProxy()

        @JvmStatic
        fun instance(): ImageLoaderProxy = INSTANCE
    }
}
