package com.torlanex.scaffold.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder

/**
 * 单一数据类型、以ViewBinding布局的列表适配器：子类创建ViewHolder并绑定数据
 */
abstract class CommonViewBindingAdapter<T, VB : ViewBinding> @JvmOverloads constructor(
    dataList: List<T>? = null
) : RecyclerView.Adapter<ViewBindingHolder<VB>>() {

    private val dataList: MutableList<T> = dataList?.toMutableList() ?: mutableListOf()

    abstract fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB>

    abstract fun handleViewData(holder: ViewBindingHolder<VB>, itemData: T)

    /** 是否处理该类型的条目 */
    open fun loadViewType(viewType: Int): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> =
        onCreateViewBindingHolder(parent, viewType)

    override fun onBindViewHolder(holder: ViewBindingHolder<VB>, position: Int) {
        if (loadViewType(getItemViewType(position))) {
            handleViewData(holder, dataList[position])
        }
    }

    override fun getItemCount(): Int = dataList.size

    /** 当前数据（同一个列表，修改后需刷新） */
    fun getData(): MutableList<T> = dataList

    fun getItem(position: Int): T? = dataList.getOrNull(position)

    /** 条目所在位置，不在列表中时为-1 */
    fun getItemPosition(item: T): Int = dataList.indexOf(item)

    /** 以新数据替换全部数据 */
    @SuppressLint("NotifyDataSetChanged")
    open fun addNewDataList(list: List<T>?) {
        dataList.clear()
        list?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    /** 在末尾追加数据 */
    open fun addData(list: List<T>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        val start = dataList.size
        dataList.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }
}
