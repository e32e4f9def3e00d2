/*
 * Keeps one mutable item list and turns it into RecyclerView rows, leaving subclasses to create
 * and bind holders for real items. When an empty view is set and the list has no items, a single
 * EMPTY_VIEW row built from that view is shown instead. The mutators change the list and send a
 * matching notification, falling back to a full refresh whenever the row count or row types change
 * shape.
 */
package com.torlanex.scaffold.adapter.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表适配器基类：持有数据；子类创建ViewHolder（[onCreateDefViewHolder]）并绑定数据（[convert]）。
 * 设置了空页面（[setEmptyView]）时，数据为空就只显示空页面
 */
abstract class BaseAppAdapter<T, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    dataList: List<T>? = null
) : RecyclerView.Adapter<VH>() {

    /** 传入的可变列表（ArrayList）直接作为数据，调用方改动后刷新即可；其余复制一份 */
    private val dataList: MutableList<T> = (dataList as? ArrayList<T>) ?: dataList?.toMutableList() ?: mutableListOf()

    private var emptyView: View? = null

    protected abstract fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH

    protected abstract fun convert(holder: VH, item: T)

    /** 条目类型 */
    protected open fun getDefItemViewType(position: Int): Int = 0

    /**
     * Example: with an empty view set, 0 items give 1 row of type EMPTY_VIEW; 3 items give 3 rows
     * of the subclass's types.
     */
    private fun showEmpty() = emptyView != null && dataList.isEmpty()

    override fun getItemCount(): Int = if (showEmpty()) 1 else dataList.size

    override fun getItemViewType(position: Int): Int = if (showEmpty()) EMPTY_VIEW else getDefItemViewType(position)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val empty = emptyView
        // The view may still sit in a parent from an earlier holder, and a View with a parent
        // can't be added again, so it is detached first.
        if (viewType == EMPTY_VIEW && empty != null) {
            (empty.parent as? ViewGroup)?.removeView(empty)
            // Makes the view fill the list, replacing any params left from inflating with a null
            // root.
            empty.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return object : RecyclerView.ViewHolder(empty) {} as VH
        }
        return onCreateDefViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == EMPTY_VIEW) return
        convert(holder, dataList[position])
    }

    /** 数据为空时显示的布局 */
    fun setEmptyView(context: Context, @LayoutRes layoutId: Int) {
        setEmptyView(LayoutInflater.from(context).inflate(layoutId, null, false))
    }

    /** 数据为空时显示的View */
    @SuppressLint("NotifyDataSetChanged")
    fun setEmptyView(view: View) {
        emptyView = view
        notifyDataSetChanged()
    }

    /** 当前数据（同一个列表，修改后需刷新） */
    val data: MutableList<T>
        get() = dataList

    fun getItem(position: Int): T? = dataList.getOrNull(position)

    fun getItemOrNull(position: Int): T? = dataList.getOrNull(position)

    /** 条目所在位置，不在列表中时为-1 */
    fun getItemPosition(item: T): Int = dataList.indexOf(item)

    /** 以新数据替换全部数据 */
    @SuppressLint("NotifyDataSetChanged")
    open fun addNewDataList(list: List<T>?) {
        // The list is copied before clearing, since list may be the very list held here (e.g.
        // data), and clearing first would lose its items; null leaves the list empty.
        val items = list?.toList()
        dataList.clear()
        items?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    /** 在末尾追加数据 */
    @SuppressLint("NotifyDataSetChanged")
    open fun addData(list: List<T>?) {
        // Null or empty input changes nothing and sends no notification.
        if (list.isNullOrEmpty()) {
            return
        }
        val wasEmpty = dataList.isEmpty()
        val start = dataList.size
        dataList.addAll(list)
        // Example: 0 items with an empty view shows 1 empty row, and adding 2 gives 2 item rows of
        // other types, so only a full refresh fits. Otherwise, 5 items plus 2 notify an insertion
        // at (5, 2).
        if (wasEmpty && emptyView != null) notifyDataSetChanged() else notifyItemRangeInserted(start, list.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    companion object {
        /**
         * getDefItemViewType must not return this value: with an empty view set, such a row would
         * get the empty holder, and onBindViewHolder would skip binding it.
         */
        const val EMPTY_VIEW = 0x10000555
    }
}
