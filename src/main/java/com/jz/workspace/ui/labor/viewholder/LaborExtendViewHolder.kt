/*
 * The holder keeps the last bound item so that a tap can report it together with the row's
 * position; the label is the item's leftText.
 */
package com.jz.workspace.ui.labor.viewholder

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.workspace.ui.labor.bean.LaborDetailListBean
import com.torlanex.workspaceimpl.R

/**
 * “查看更多证书 / 收起”行，点击交给 [setClick] 设置的回调
 */
class LaborExtendViewHolder(root: LinearLayout, private val tvExtend: TextView) : LaborBaseViewHolder(root) {

    private var click: ((Int, LaborDetailListBean) -> Unit)? = null
    private var item: LaborDetailListBean? = null

    init {
        tvExtend.setOnClickListener {
            // A tap before any bind does nothing, because there is no item to report.
            val data = item ?: return@setOnClickListener
            // The position is read at tap time, not at bind time, so it follows moves made since
            // the row was bound; with no callback set, the tap is dropped.
            click?.invoke(bindingAdapterPosition, data)
        }
    }

    fun setClick(click: ((Int, LaborDetailListBean) -> Unit)?) {
        this.click = click
    }

    override fun bindData(index: Int, itemData: LaborDetailListBean) {
        item = itemData
        tvExtend.text = itemData.leftText
    }

    companion object {
        fun create(parent: ViewGroup): LaborExtendViewHolder {
            val root = LaborViewHolderViews.row(parent)
            val text = LaborViewHolderViews.text(parent.context, 14f, R.color.scaffold_primary)
            text.gravity = Gravity.CENTER
            root.addView(text, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            return LaborExtendViewHolder(root, text)
        }
    }
}
