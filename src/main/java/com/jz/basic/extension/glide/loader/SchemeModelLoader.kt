package com.jz.basic.extension.glide.loader

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.jz.basic.extension.glide.fetcher.RasterizeTextDataFetcher
import java.io.InputStream

class SchemeModelLoader(private val context: Context) : ModelLoader<Uri, InputStream> {
    companion object {
        /**
         * Maps a URI host to the fetcher constructor that renders it; a new host needs an entry
         * here.
         */
        val DATA_FETCHERS: Map<String, (Context, Uri, Int, Int, Options) -> DataFetcher<InputStream>> = mapOf(
            "rasterize.text" to ::RasterizeTextDataFetcher
        )
        val SCHEMES = setOf("gene")
    }

    override fun buildLoadData(
        model: Uri,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream>? {
        model.host?.let { host ->
            return DATA_FETCHERS[host]?.invoke(context, model, width, height, options)?.let {
                // The cache key is the whole URI, query included, so each payload, color or border
                // variant is cached separately.
                ModelLoader.LoadData(ObjectKey(model), it)
            }
        }
        return null
    }

    override fun handles(model: Uri): Boolean {
        // A URI without a scheme is not handled; the match is exact and case-sensitive.
        return model.scheme?.let { SCHEMES.contains(it) } ?: false
    }

    /** 交给Glide注册（见[com.jz.basic.extension.glide.SchemeGlideModule]） */
    class Factory(private val context: Context) : ModelLoaderFactory<Uri, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> =
            SchemeModelLoader(context.applicationContext)

        override fun teardown() {}
    }
}
