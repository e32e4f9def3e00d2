/*
 * RecyclerView adapter for the other-entries list. addNewDataList swaps in a new list and redraws
 * everything, onBindViewHolder fills icon and name, and taps report the position to the
 * OnItemClick given at construction.
 */
package com.jz.user.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torlanex.userimpl.R
import com.jz.user.ui.bean.ServiceItemBean

/**
 * “其他”入口列表：图标和名称
 */
class UserMineOtherItemAdapter(val context: Context, private val onItemClick: OnItemClick) :
    RecyclerView.Adapter<UserMineOtherItemAdapter.ItemHolder>() {

    var data: MutableList<ServiceItemBean>? = null

    interface OnItemClick {
        fun onClick(position: Int)
    }

    fun addNewDataList(list: List<ServiceItemBean>?) {
        // Copies the input, so later changes to the caller's list don't show; null empties the
        // adapter.
        data = list?.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(LayoutInflater.from(context).inflate(R.layout.user_item_mine_other, parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = data?.get(position) ?: return
        holder.name.text = item.describe
        // The same placeholder shows while loading and when the icon fails to load.
        Glide.with(context).load(item.icon).placeholder(R.drawable.common_image_place_holder).error(R.drawable.common_image_place_holder).into(holder.icon)
        // Reads bindingAdapterPosition at tap time, so the reported index follows moves made since
        // binding.
        holder.itemView.setOnClickListener { onItemClick.onClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = data?.size ?: 0

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.requireViewById(R.id.iv_mine_item_icon)
        val name: TextView = itemView.requireViewById(R.id.tv_mine_item_name)
    }
}
