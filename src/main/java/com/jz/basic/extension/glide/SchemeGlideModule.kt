/*
 * Adds a Uri loader to Glide when Glide registers its components.
 */
package com.jz.basic.extension.glide

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import com.jz.basic.extension.glide.loader.SchemeModelLoader
import java.io.InputStream

/**
 * 让Glide加载[SchemeLoaderConstants.SCHEME]链接（如文字头像）：在清单中以meta-data（值为GlideModule）声明，
 * Glide初始化时读取并注册[SchemeModelLoader]
 */
@Suppress("DEPRECATION")
class SchemeGlideModule : GlideModule {

    /**
     * No builder options are changed.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // prepend puts SchemeModelLoader ahead of Glide's own Uri-to-InputStream loaders, so it is
        // asked first for each Uri model.
        registry.prepend(Uri::class.java, InputStream::class.java, SchemeModelLoader.Factory(context))
    }
}
