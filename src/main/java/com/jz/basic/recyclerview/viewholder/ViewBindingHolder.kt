/*
 * Keeps the generated binding next to the holder so adapters reach views through it. create
 * inflates with the parent's context and passes attachToParent false, because RecyclerView
 * attaches the item view itself and a view that already has a parent cannot be added again.
 */
package com.jz.basic.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 持有ViewBinding的ViewHolder
 */
open class ViewBindingHolder<VB : ViewBinding>(@JvmField val viewBinding: VB) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        /** 以parent为父布局（不添加）创建 */
        @JvmStatic
        fun <VB : ViewBinding> create(
            parent: ViewGroup,
            inflate: (LayoutInflater, ViewGroup, Boolean) -> VB
        ): ViewBindingHolder<VB> = ViewBindingHolder(inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
