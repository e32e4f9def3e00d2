/*
 * Binds a section title row whose text is the item's leftText, in 16 sp bold.
 */
package com.jz.workspace.ui.labor.viewholder

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.workspace.ui.labor.bean.LaborDetailListBean
import com.torlanex.workspaceimpl.R

/**
 * 分组标题行，如“基本信息”
 */
class LaborTitleViewHolder(root: LinearLayout, private val tvTitle: TextView) : LaborBaseViewHolder(root) {

    override fun bindData(index: Int, itemData: LaborDetailListBean) {
        tvTitle.text = itemData.leftText
    }

    companion object {
        fun create(parent: ViewGroup): LaborTitleViewHolder {
            // The row comes from the shared builder, so its padding and background match the other
            // detail rows.
            val root = LaborViewHolderViews.row(parent)
            val title = LaborViewHolderViews.text(parent.context, 16f, R.color.scaffold_text_high_dark)
            // Passing the current typeface keeps its font family and only adds the bold style.
            title.setTypeface(title.typeface, Typeface.BOLD)
            root.addView(title)
            return LaborTitleViewHolder(root, title)
        }
    }
}
