/*
 * Extension form of the avatar loader, passing this view, the resource and the name straight
 * through.
 */
package com.jz.common

import android.widget.ImageView
import com.jz.common.utils.ImageLoaderUtils

/**
 * 加载头像，见 [ImageLoaderUtils.loadAvatar]
 */
fun ImageView.loadAvatar(resource: Any?, name: String?) {
    ImageLoaderUtils.loadAvatar(this, resource, name)
}
