/*
 * Banner adapter whose items are drawable resource ids, each shown full-size in a bare ImageView.
 */
package com.jz.user.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter as YouthBannerAdapter

/**
 * 功能展示轮播：每页一张本地图片（drawable 资源）
 */
class BannerAdapter(imageList: List<Int>) : YouthBannerAdapter<Int, BannerAdapter.ImageHolder>(imageList) {

    /**
     * MATCH_PARENT both ways with FIT_CENTER keeps the whole image visible, with margins when its
     * ratio differs from the page.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return ImageHolder(imageView)
    }

    /**
     * data is the resource id itself; position and size are not used.
     */
    override fun onBindView(holder: ImageHolder, data: Int, position: Int, size: Int) {
        holder.imageView.setImageResource(data)
    }

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
