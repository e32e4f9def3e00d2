/*
 * Binds a remark row with the title from leftText and the body from rightText.
 */
package com.jz.workspace.ui.labor.viewholder

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.workspace.ui.labor.bean.LaborDetailListBean
import com.torlanex.workspaceimpl.R

/**
 * 说明、备注行：标题在上，多行内容在下
 */
class LaborRemakeViewHolder(
    root: LinearLayout,
    private val tvLeft: TextView,
    private val tvContent: TextView,
) : LaborBaseViewHolder(root) {

    override fun bindData(index: Int, itemData: LaborDetailListBean) {
        tvLeft.text = itemData.leftText
        // TextUtils.isEmpty covers both null and an empty string, so either one shows 无 instead of
        // a blank line.
        tvContent.text = if (TextUtils.isEmpty(itemData.rightText)) "无" else itemData.rightText
    }

    companion object {
        fun create(parent: ViewGroup): LaborRemakeViewHolder {
            val root = LaborViewHolderViews.row(parent)
            val left = LaborViewHolderViews.text(parent.context, 14f, R.color.scaffold_text_medium_dark)
            val content = LaborViewHolderViews.text(parent.context, 14f, R.color.scaffold_text_high_dark)
            // The 8 dp top padding separates the body from the title; the row itself adds 16 dp at
            // the sides and 12 dp at the top and bottom.
            content.setPadding(0, LaborViewHolderViews.dp(parent.context, 8), 0, 0)
            root.addView(left)
            root.addView(content)
            return LaborRemakeViewHolder(root, left, content)
        }
    }
}
