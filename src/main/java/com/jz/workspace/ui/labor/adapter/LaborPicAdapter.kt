/*
 * Shows image URLs as fixed-size square ImageViews loaded with Glide, and reports taps by position
 * through an optional callback.
 */
package com.jz.workspace.ui.labor.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * 评价里的图片九宫格：每张图 [size] 像素见方，点击回调位置
 */
class LaborPicAdapter(
    private val size: Int,
    list: MutableList<String>? = null,
) : RecyclerView.Adapter<LaborPicAdapter.Holder>() {

    /**
     * The list passed in is used as is, not copied. So addNewDataList also clears and refills the
     * caller's list, and getData returns this live list.
     */
    private val data: MutableList<String> = list ?: mutableListOf()
    private var click: ((position: Int, view: View) -> Unit)? = null

    class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    fun addNewDataList(list: List<String>?) {
        data.clear()
        data.addAll(list.orEmpty())
        notifyDataSetChanged()
    }

    fun getData(): List<String> = data

    fun setClick(click: (position: Int, view: View) -> Unit) {
        this.click = click
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val imageView = ImageView(parent.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.layoutParams = ViewGroup.LayoutParams(size, size)
        return Holder(imageView)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        Glide.with(holder.imageView).load(data[position]).into(holder.imageView)
        // The position is read at tap time rather than bind time so it stays correct after items
        // move; taps on a holder no longer in the adapter are dropped.
        holder.imageView.setOnClickListener { view ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) click?.invoke(pos, view)
        }
    }
}
