/*
 * These settings are read by ImageLoaderProxy; a resource id of 0 means that setting is not
 * applied.
 */
package com.jz.basic.imageloader

import androidx.annotation.DrawableRes

/**
 * 图片加载的设置：占位图、失败图，是否以Bitmap加载
 */
class ImageLoaderOption {
    @DrawableRes
    var placeholderColorId: Int = 0

    @DrawableRes
    var errorColorId: Int = 0

    var isAsBitmap: Boolean = false
}
