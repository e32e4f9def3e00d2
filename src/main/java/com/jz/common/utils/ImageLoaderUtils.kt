/*
 * Loads images into ImageViews, some through ImageLoaderProxy with two lazily built, shared option
 * sets (general and avatar) and others directly through Glide. Relative paths get a CDN base from
 * attachmentHttpPrefix first, except in the Fragment overload, which passes the URL unchanged.
 * loadAvatar prefers a real image, then a generated text avatar from a name, then the default
 * avatar drawable.
 */
package com.jz.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener
import com.torlanex.scaffold.widget.RadiusImageView
import com.jz.basic.extension.glide.SchemeLoaderConstants
import com.jz.basic.imageloader.ImageLoaderOption
import com.jz.basic.imageloader.ImageLoaderProxy
import com.jz.common.R

object ImageLoaderUtils {

    private val optionBase: ImageLoaderOption by lazy {
        createOptionBase()
    }

    private val optionBaseAvatar: ImageLoaderOption by lazy {
        createOptionBaseAvatar()
    }

    @JvmStatic
    fun preload(context: Context, url: String?) {
        if (url == null) return
        val newUrl = attachmentHttpPrefix(url)
        ImageLoaderProxy.instance().preloadUrl(context, newUrl, null)
    }

    @JvmStatic
    fun loadGlideUrlForImage(context: Context, url: String?, imageView: ImageView?) {
        val newUrl = url?.let {
            attachmentHttpPrefix(it)
        }
        // A null URL or view falls back to the placeholder, and a null view makes the ?. call skip
        // it.
        if (newUrl == null || imageView == null) {
            imageView?.setImageResource(R.drawable.common_image_place_holder)
        } else {
            ImageLoaderProxy.instance().loadInto(context, newUrl, imageView, optionBase)
        }
    }

    /**
     * Unlike the Context overload, the URL is not prefixed, and one resource serves as the
     * placeholder, the error image and the null-input image. Glide ties the request to the
     * fragment's lifecycle.
     */
    @JvmStatic
    @JvmOverloads
    fun loadGlideUrlForImage(
            fragment: Fragment,
            url: String?,
            imageView: ImageView?,
            placeHolderColor: Int = R.drawable.common_image_place_holder
    ) {
        if (url == null || imageView == null) {
            imageView?.setImageResource(placeHolderColor)
        } else {
            Glide.with(fragment).load(url)
                .placeholder(placeHolderColor)
                .error(placeHolderColor)
                .into(imageView)
        }
    }

    @Deprecated("use loadAvatar(ImageView, Any?, String?, Int?); it's better than this", replaceWith = ReplaceWith("loadAvatar(imageView, url)", "imageView, url"))
    @JvmStatic
    fun loadGlideUrlForImageAvatar(
            context: Context,
            url: String?,
            imageView: ImageView?,
            requestListener: RequestListener<Drawable>? = null
    ) {
        // A null URL returns without touching the view, so whatever the view already shows stays.
        if (url == null) return
        val newUrl = attachmentHttpPrefix(url)
        ImageLoaderProxy.instance().loadInto(context, newUrl, imageView, optionBaseAvatar, requestListener)
    }

    /**
     * 加载头像：
     * - [resource] 有值时按网络 URL / 其他可加载资源展示（如本地 [android.graphics.Bitmap]）；
     * - [resource] 为空时，有 [name] 则用其前两个字符渲染文字头像；
     * - 均为空则仅显示默认占位图。
     */
    fun loadAvatar(
            imageView: ImageView,
            resource: Any? = null,
            name: String? = null,
            radius: Int? = null
    ) {
        when {
            // A non-null resource wins unless it is a blank string. So "  " falls through to the
            // name path, while a Bitmap or a non-blank string is loaded and the method returns.
            resource != null && (resource !is String || resource.isNotBlank()) -> {
                val request: RequestBuilder<Drawable> = when (resource) {
                    is String -> Glide.with(imageView).load(attachmentHttpPrefix(resource))
                    else -> Glide.with(imageView).load(resource)
                }
                request.error(R.drawable.scaffold_avatar_default).into(imageView)
                return
            }
            else -> Unit
        }
        // At most two characters are kept: "Alice" gives "Al", and "Z" stays "Z".
        val avatarName = name?.take(2)
        // Without a usable name, a null model is loaded, which Glide treats as a failed load, so
        // the error drawable below is shown.
        val request: RequestBuilder<Drawable> = when {
            !avatarName.isNullOrBlank() -> {
                // An explicit radius wins. Otherwise a RadiusImageView's contentRadius is
                // truncated to Int and clamped at 0, and any other view gets 0.
                val radiusPx = radius ?: when (imageView) {
                    is RadiusImageView -> imageView.contentRadius.toInt().coerceAtLeast(0)
                    else -> 0
                }
                // This is one dp rounded to whole pixels: density 2.75 gives 2.75 + 0.5 = 3.25,
                // which truncates to 3.
                val borderWidthPx = (1 * imageView.context.resources.displayMetrics.density + 0.5f).toInt()
                Glide.with(imageView).load(
                        SchemeLoaderConstants.buildTextProfilePictureLink(
                                name = avatarName,
                                borderWidth = borderWidthPx,
                                cornerRadius = radiusPx
                        )
                )
            }
            else -> Glide.with(imageView).load(null as String?)
        }
        request.error(R.drawable.scaffold_avatar_default).into(imageView)
    }

    /**
     * Absolute http addresses, file URIs and /storage paths pass through unchanged. Anything else
     * gets the CDN base prepended, so "img/1.png" becomes the base followed by "img/1.png".
     */
    private fun attachmentHttpPrefix(url: String): String {
        return when {
            url.startsWith("http") -> url
            url.startsWith("https") -> url
            url.startsWith("file") -> url
            url.startsWith("/storage") -> url
            else -> "https://cdn.images.example/$url"
        }
    }

    private fun createOptionBase() = ImageLoaderOption().apply {
        placeholderColorId = R.drawable.shape_bg_base_placeholder
        errorColorId = R.drawable.shape_bg_base_error
        isAsBitmap = false
    }

    private fun createOptionBaseAvatar() = ImageLoaderOption().apply {
        placeholderColorId = R.drawable.scaffold_avatar_default
        errorColorId = R.drawable.scaffold_avatar_default
        isAsBitmap = false
    }
}
