/*
 * Binds department rows whose layout depends on selectMode. Mode 0 shows only the group frame, and
 * other modes add a checkbox plus, for items with children, a next-level link. Each bind first
 * hides every optional view and clears the name margin, then shows again only what the mode needs.
 * Taps on the checkbox and the name go to itemClick, and taps on the next-level text go to
 * itemClickNext, through the listener set with setItemSelectClickListener.
 */
package com.jz.workspace.ui.company.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.databinding.WorkspaceItemDepartmentSelectBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.common.getDp
import com.jz.workspace.ui.company.bean.DepartmentItemBean
import com.jz.workspace.ui.company.utils.DepartSelectImgUtils

/**
 * 部门列表适配器
 */
class DepartmentSelectAdapter(val selectMode: Int) :
    CommonViewBindingAdapter<DepartmentItemBean, WorkspaceItemDepartmentSelectBinding>() {

    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceItemDepartmentSelectBinding>,
        itemData: DepartmentItemBean
    ) {
        // Read once at bind time, and the click lambdas below report this captured position.
        val index = holder.layoutPosition
        holder.viewBinding.apply {
            // Only the last row hides its divider, and INVISIBLE keeps the row height unchanged.
            if (index == itemCount - 1) {
                viewBottomDiver.visibility = View.INVISIBLE
            } else {
                viewBottomDiver.visibility = View.VISIBLE
            }
            tvItemDepartName.text = itemData.name
            // Rows are recycled, so optional views are reset here; otherwise a row would keep an
            // earlier item's checkbox or link.
            ivCheckbox.visibility = View.GONE
            viewLine.visibility = View.GONE
            tvNextLevel.visibility = View.GONE
            flGroupTemp.visibility = View.GONE

            val layoutParams = tvItemDepartName.layoutParams
            var isMarginLayout = false
            // Params that are not margin params skip both this reset and the getDp(8) step below.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                isMarginLayout = true
                val marginLayoutParams = layoutParams
                marginLayoutParams.leftMargin = 0
            }

            val layoutParamsCheckBox = ivCheckbox.layoutParams
            // The checkbox is square, with getDp(22) per side when selectMode is 2 and getDp(26)
            // for every other mode.
            layoutParamsCheckBox.width = if (selectMode == 2) getDp(22) else getDp(26)
            layoutParamsCheckBox.height = layoutParamsCheckBox.width
            ivCheckbox.layoutParams = layoutParamsCheckBox

            if (selectMode == 0) {
                //查看或选择模式
                flGroupTemp.visibility = View.VISIBLE
            } else {
                //设置图标 选中或未选中
                ivCheckbox.setImageResource(
                    DepartSelectImgUtils.getSelectImg(
                        selectMode, itemData.select
                    )
                )
                ivCheckbox.visibility = View.VISIBLE
                // In checkbox modes the name moves right by getDp(8) to clear the checkbox.
                if (isMarginLayout) {
                    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.leftMargin = getDp(8)
                }
                //查询下一级
                if (itemData.hasChildBool()) {
                    // Only items whose hasChildBool is true get the next-level link, so leaf
                    // departments offer no drill-down.
                    viewLine.visibility = View.VISIBLE
                    tvNextLevel.visibility = View.VISIBLE
                    flGroupTemp.visibility = View.VISIBLE
                }
            }

            // The checkbox and the name share itemClick, and with no listener set the tap does
            // nothing.
            ivCheckbox.singleClick {
                if (itemSelectClickListener != null) {
                    itemSelectClickListener!!.itemClick(index, itemData)
                }
            }

            tvItemDepartName.singleClick {
                if (itemSelectClickListener != null) {
                    itemSelectClickListener!!.itemClick(index, itemData)
                }
            }

            //点击查询下一级
            tvNextLevel.singleClick {
                if (itemSelectClickListener != null) {
                    itemSelectClickListener!!.itemClickNext(index, itemData)
                }
            }

        }
    }


    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceItemDepartmentSelectBinding> {
        // Calls the binding's static inflate by reflection, and attachToParent is false because
        // the RecyclerView attaches the row view itself.
        val mBinding = WorkspaceItemDepartmentSelectBinding::class.java.getDeclaredMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        ).invoke(
            WorkspaceItemDepartmentSelectBinding::class.java,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as WorkspaceItemDepartmentSelectBinding
        return ViewBindingHolder(mBinding)
    }

    /**
     * Read at tap time, so a listener set after binding still reaches rows that are already bound.
     */
    private var itemSelectClickListener: ItemSelectClickListener? = null

    fun getItemSelectClickListener(): ItemSelectClickListener? {
        return itemSelectClickListener
    }

    /**
     * 设置点击监听
     */
    fun setItemSelectClickListener(
        itemClickListener: ItemSelectClickListener?
    ) {
        this.itemSelectClickListener = itemClickListener
    }

    /**
     * 点击监听
     */
    interface ItemSelectClickListener {

        fun itemClickNext(index: Int, data: DepartmentItemBean)

        /**
         * Declared nullable, though handleViewData always passes the bound item.
         */
        fun itemClick(index: Int, data: DepartmentItemBean?)
    }
}
