/*
 * Opens a full-screen image viewer through a Transferee instance, with a pie progress indicator
 * and Glide loading. Each method builds its config from builder and passes only the original URLs,
 * so the thumbnail variants drop the second element of each pair. A single instance is shared
 * through getInstance.
 */
package com.jz.common.widget.image

import android.app.Activity
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.vansz.glideimageloader.GlideImageLoader

/**
 * 图片大图预览
 */
class LoadImageUtil private constructor() {

    /**
     * 预览列表中的图片
     *
     * @param index 从第几张开始
     * @param imageList 原图地址
     * @param longClick 长按是否可操作（预览本身不受影响）
     */
    @Suppress("UNUSED_PARAMETER")
    fun loadRecyclerViewImage(
        activity: Activity, transferee: Transferee?, index: Int, imageList: List<String>?,
        recyclerView: RecyclerView?, imageId: Int, longClick: Boolean
    ) {
        // Nothing opens when there is no viewer or no images.
        if (transferee == null || imageList.isNullOrEmpty()) return
        transferee.apply(builder(activity, index, imageList).create()).show()
    }

    /**
     * 预览网格中的图片
     *
     * @param imageList 原图与缩略图地址
     */
    fun loadGridViewImageThumbnail(
        activity: Activity, transferee: Transferee?, index: Int, imageList: List<Pair<String, String>>?,
        gridView: GridView, imageId: Int, @Suppress("UNUSED_PARAMETER") longClick: Boolean
    ) {
        if (transferee == null || imageList.isNullOrEmpty()) return
        // The grid variant also binds the grid and the image view id to the config.
        transferee.apply(builder(activity, index, imageList.map { it.first }).bindListView(gridView, imageId)).show()
    }

    /**
     * 预览列表中的图片
     *
     * @param imageList 原图与缩略图地址
     */
    fun loadRecyclerViewImageThumbnail(
        activity: Activity, transferee: Transferee?, index: Int, imageList: List<Pair<String, String>>?,
        recyclerView: RecyclerView?, imageId: Int, longClick: Boolean
    ) {
        // Delegates with the originals only, passing the list and the long-click flag through.
        loadRecyclerViewImage(activity, transferee, index, imageList?.map { it.first }, recyclerView, imageId, longClick)
    }

    private fun builder(activity: Activity, index: Int, imageList: List<String>): TransferConfig.Builder {
        return TransferConfig.build()
            .setProgressIndicator(ProgressPieIndicator())
            .setImageLoader(GlideImageLoader.with(activity))
            .setNowThumbnailIndex(index.coerceIn(0, imageList.size - 1))
            .setSourceUrlList(imageList)
    }

    companion object {
        /**
         * Created on first use.
         */
        private val sInstance by lazy { LoadImageUtil() }

        @JvmStatic
        fun getInstance(): LoadImageUtil = sInstance
    }
}
