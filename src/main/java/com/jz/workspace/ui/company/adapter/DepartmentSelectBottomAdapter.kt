/*
 * Binds the rows of a department list in which each row carries a delete button, using the same
 * reflective inflation as DepartmentSelectAdapter. Each bound row shows the item's name and a
 * visible delete frame. A tap on that frame is passed to the ItemDeleteClickListener set through
 * setItemDeleteClickListener.
 */
package com.jz.workspace.ui.company.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.databinding.WorkspaceItemDepartmentSelectBottomBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workspace.ui.company.bean.DepartmentItemBean

/**
 * 部门列表适配器
 */
class DepartmentSelectBottomAdapter :
    CommonViewBindingAdapter<DepartmentItemBean, WorkspaceItemDepartmentSelectBottomBinding>() {

    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceItemDepartmentSelectBottomBinding>,
        itemData: DepartmentItemBean
    ) {
        // Captured at bind time, so itemDelete receives the position this row had when it was last
        // bound, together with its item.
        val index = holder.layoutPosition
        holder.viewBinding.apply {

            tvItemDepartName.text = itemData.name
            flDelete.visibility = View.VISIBLE

            flDelete.singleClick {
                // The ?. call makes the tap do nothing when no listener is set, and the listener
                // is read at tap time, not at bind time.
                itemDeleteClickListener?.itemDelete(index, itemData)
            }

        }
    }


    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceItemDepartmentSelectBottomBinding> {
        // attachToParent is false because the RecyclerView adds the row view itself.
        val mBinding = WorkspaceItemDepartmentSelectBottomBinding::class.java.getDeclaredMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        ).invoke(
            WorkspaceItemDepartmentSelectBottomBinding::class.java,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as WorkspaceItemDepartmentSelectBottomBinding
        return ViewBindingHolder(mBinding)
    }

    private var itemDeleteClickListener: ItemDeleteClickListener? = null

    fun getItemDeleteClickListener(): ItemDeleteClickListener? {
        return itemDeleteClickListener
    }

    /**
     * 设置点击监听
     */
    fun setItemDeleteClickListener(
        itemClickListener: ItemDeleteClickListener?
    ) {
        this.itemDeleteClickListener = itemClickListener
    }

    /**
     * 点击监听
     */
    interface ItemDeleteClickListener {

        fun itemDelete(index: Int, data: DepartmentItemBean)
    }
}
