package com.torlanex.scaffold.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.torlanex.scaffold.adapter.base.BaseAppAdapter

/**
 * 单一数据类型、以ViewBinding布局的列表适配器：子类创建ViewHolder并绑定数据
 */
abstract class CommonViewBindingAdapter<T, VB : ViewBinding> @JvmOverloads constructor(
    dataList: List<T>? = null
) : BaseAppAdapter<T, ViewBindingHolder<VB>>(dataList) {

    abstract fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB>

    abstract fun handleViewData(holder: ViewBindingHolder<VB>, itemData: T)

    /** 是否处理该类型的条目 */
    open fun loadViewType(viewType: Int): Boolean = true

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> =
        onCreateViewBindingHolder(parent, viewType)

    override fun convert(holder: ViewBindingHolder<VB>, item: T) {
        if (loadViewType(holder.itemViewType)) {
            handleViewData(holder, item)
        }
    }
}
